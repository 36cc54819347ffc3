// Stand-in for the GCM Network Manager's Task (play-services-gcm, not served): the type of a scheduled task.
package com.google.android.gms.gcm;

public abstract class Task {
}
