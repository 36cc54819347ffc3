package app.click

import android.content.Intent
import android.view.View
import com.google.android.exoplayer2.ui.R as ExoR
import com.google.android.exoplayer2.ui.u7eed
import com.simplemobiletools.commons.activities.AboutActivity
import com.simplemobiletools.commons.activities.CustomizationActivity
import com.simplemobiletools.commons.dialogs.FilePickerDialog
import com.simplemobiletools.commons.dialogs.u6211_2
import com.simplemobiletools.commons.dialogs.u87c6_2
import com.simplemobiletools.commons.extensions.ActivityKt
import com.simplemobiletools.commons.views.PinTab
import com.simplemobiletools.smsmessenger.activities.NewConversationActivity
import com.simplemobiletools.smsmessenger.activities.PSZMainActivity
import com.simplemobiletools.smsmessenger.activities.SettingsActivity
import dialogs.ActionDialog
import java.util.HashMap
import java.util.HashSet
import tracks.TrackGroup
import trackselection.TrackSelectionOverrides
import util.Util

class MenuActionClickListener(target: Any, action: Int) : View.OnClickListener {

    val target = target
    val action = action

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val trackSelectionView = target as u7eed.u6674
                trackSelectionView.`this$0$`.篇
                    ?.let { player ->
                        // Drops every override and the disabled flag of track type 1, then shows it as "auto".
                        val trackSelectionParameters = player.可()
                        val trackGroupOverrides = HashMap<TrackGroup, TrackSelectionOverrides.TrackSelectionOverride>(
                            trackSelectionParameters.trackSelectionOverrides.overrides
                        )
                        val trackGroupOverridesIterator: MutableIterator<TrackSelectionOverrides.TrackSelectionOverride> =
                            trackGroupOverrides.values.iterator()
                        while (trackGroupOverridesIterator.hasNext()) {
                            if (trackGroupOverridesIterator.next().trackType() == 1) {
                                trackGroupOverridesIterator.remove()
                            }
                        }

                        val trackSelectionOverrides = TrackSelectionOverrides(trackGroupOverrides)
                        val trackDisabled = HashSet<Int>(trackSelectionParameters.disabledTrackTypes)
                        trackDisabled.remove(1)
                        val currentPlayer = trackSelectionView.`this$0$`.篇
                        Util.INIT_MARKER
                        currentPlayer!!.三(
                            trackSelectionParameters.buildUpon()
                                .setTrackSelectionOverrides(trackSelectionOverrides)
                                .setDisabledTrackTypes(trackDisabled)
                                .build()
                        )
                        trackSelectionView.`this$0$`.理.祸[1] = trackSelectionView.`this$0$`.getResources().getString(ExoR.string.exo_track_selection_auto)
                        trackSelectionView.`this$0$`.鸭艇.dismiss()
                    }
            }

            1 -> {
                val dialogHolder = target as ActionDialog.DialogHolder
                dialogHolder.dialog.dismiss()
                dialogHolder.outer.listener.onAction()
            }

            2 -> {
                val aboutActivity = target as AboutActivity
                AboutActivity.有
                ActivityKt.笔(aboutActivity, "https://www.reddit.com/r/SampleAppsCommunity")
            }

            3 -> {
                CustomizationActivity.鸭(target as CustomizationActivity)
            }

            4 -> {
                (target as FilePickerDialog).趋()
            }

            5 -> {
                val setDefaultApp = target as u87c6_2
                ActivityKt.苟(setDefaultApp.晴)
                setDefaultApp.晴(true)
            }

            6 -> {
                u6211_2.晴(target as u6211_2)
            }

            7 -> {
                val pinTab = target as PinTab
                PinTab.报
                pinTab.生("5")
            }

            8 -> {
                (target as PSZMainActivity).run {
                    PSZMainActivity.INIT_MARKER
                    ActivityKt.可(this)
                    val intent = Intent(this, NewConversationActivity::class.java)
                    startActivity(intent)
                }
            }

            else -> {
                SettingsActivity.onSettingsItemClick(target as SettingsActivity)
            }
        }
    }
}
