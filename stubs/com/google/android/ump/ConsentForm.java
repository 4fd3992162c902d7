// Stand-in for Google's User Messaging Platform: the listener of a closed consent form.
package com.google.android.ump;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
