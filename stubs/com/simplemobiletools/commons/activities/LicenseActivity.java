// Stand-in for Simple-Commons' LicenseActivity (not served): the screen listing the licences it is started with.
package com.simplemobiletools.commons.activities;

import android.app.Activity;

public class LicenseActivity extends Activity {
}
