package com.jallevia.launcher;

import android.widget.SeekBar;

import com.jallevia.launcher.setting.data.SettingData;

final class LauncherSetting$81 implements SeekBar.OnSeekBarChangeListener {
    final LauncherSetting setting;

    LauncherSetting$81(LauncherSetting launcherSetting) {
        this.setting = launcherSetting;
    }

    /**
     * Snaps the icon size bar to whole steps of max / mIconPart, rounding to the nearest step.
     */
    public void onProgressChanged(SeekBar seekbar, int progress, boolean arg2) {
        // setProgress below fires this listener again with the snapped value; this check ends that
        // second call.
        if(setting.mDesktopIconSize==progress)
			return;
        
    	int ProgressPart=setting.mIconPart;
        // mIconPart must be between 1 and the bar's max, or delta is 0 and the modulo below
        // throws.
        int delta=(seekbar.getMax()/ProgressPart); //get the max,part
        int barProgress=seekbar.getProgress();
        int iRound=(barProgress%delta);        
        int iNewProgress=(barProgress/delta);
       
        // round to the nearest step
        int half = delta/ 2 ;
        if (iRound >= half){
			iNewProgress += 1;
		}

        int rows = SettingData.getDesktopGridRow(setting.getApplicationContext());
       	int maxListId =8;
        // Grids with more than 5 rows cap the step: 5 when rows exceed columns by exactly 1, 4
        // when rows do not exceed columns, otherwise 8.
        if(rows>5){
       		int delter=(rows-SettingData.getDesktopGridColumn(setting.getApplicationContext()));        	
        	maxListId=(delter<2)?((delter==1)?5:4):8;
        }

    	if(iNewProgress>maxListId)
			iNewProgress=maxListId;

        int iRealProgress=iNewProgress*delta;
		// Values within half a step of either end snap to 0 or to the bar's max.
		if(iRealProgress <= half){
			iRealProgress =0;
		}else if (iRealProgress > seekbar.getMax()-half){
			iRealProgress = seekbar.getMax();//to the end
		}

        this.setting.mDesktopIconSize = iRealProgress;
        seekbar.setProgress(this.setting.mDesktopIconSize);
    }


    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
