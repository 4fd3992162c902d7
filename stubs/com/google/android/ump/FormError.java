// Stand-in for Google's User Messaging Platform: an error of the consent forms, which this
// stand-in never raises.
package com.google.android.ump;

public class FormError {
}
