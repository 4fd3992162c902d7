// Stand-in for Google's ads SDK (com.google.android.gms.ads), which no registry here serves: only
// the members that AdAdmob calls. It talks to no ad server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
