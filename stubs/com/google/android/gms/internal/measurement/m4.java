// Stand-in for the services library's table of internal event names and their public names.
package com.google.android.gms.internal.measurement;

public final class m4 {
    public static final String[] e = {"_cmp", "_ao", "_e"};
    public static final String[] c = {"campaign_details", "app_open", "user_engagement"};
}
