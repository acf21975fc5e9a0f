package n3;

import android.content.Context;

public class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 D(Context context) {
        return new b_2(context);
    }

    /** The app's default preferences file. */
    public static String g(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public void A(String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void v(int value, String name, String key) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
