/*
 * Applies a track choice from a selection list to the player, or hands the click to a dialog
 * handler. For action 0 it copies the player's current track selection parameters and removes
 * every override with the same track type as the new one. It adds the new override, removes one
 * entry from the disabled track types and pushes the rebuilt parameters to the player. The list
 * row is then updated and the popup dismissed.
 */
package app.click

import android.view.View
import com.google.android.exoplayer2.ui.u7eed
import com.google.common.collect.ImmutableList
import com.simplemobiletools.commons.dialogs.u56e0_2
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import kotlin.jvm.internal.Ref
import tracks.TrackGroup
import trackselection.TrackSelectionOverrides

/**
 * All three inputs are untyped and cast per branch, so their runtime types must match what the
 * action expects.
 */
class TrackOverrideClickListener(
    val target: Any,
    val data: Any,
    val extra: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val controller = target as u7eed.u62a5_2
                val trackGroup = data as TrackGroup
                val trackView = extra as u7eed.u6765_2

                val player = controller.`this$0`.篇

                // With no player nothing is applied, and the popup stays open.
                if (player == null) {
                    return
                }

                val trackSelectionParameters = player.可()
                // The overrides are copied into a new map, so edits below do not touch the
                // parameters read from the player.
                val trackGroupOverrides = HashMap<TrackGroup, TrackSelectionOverrides.TrackSelectionOverride>(
                    trackSelectionParameters.trackSelectionOverrides.overrides
                )
                // The override covers only this group, with a one-element list taken from
                // trackView.
                val override = TrackSelectionOverrides.TrackSelectionOverride(trackGroup, ImmutableList.of(trackView.祸))
                val trackType: Int = override.trackType()
                // Only one override per track type is kept: drop the existing ones of this type.
                val iterator = trackGroupOverrides.values.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().trackType() == trackType) {
                        iterator.remove()
                    }
                }
                // Example: if the map holds type-2 group A and type-1 group B and the choice is in
                // type-2 group C, the loop drops A, B stays, and C is added.
                trackGroupOverrides[override.trackGroup] = override
                val trackSelectionOverrides = TrackSelectionOverrides(trackGroupOverrides)
                val trackDisabled: java.util.HashSet<Int> = HashSet<Int>(trackSelectionParameters.disabledTrackTypes)
                // Removing an entry that is not in the set leaves it unchanged.
                trackDisabled.remove(trackView.晴.果)
                val currentPlayer = controller.`this$0`.篇
                // The player is read again after the earlier check, so a null at this point fails
                // with NullPointerException.
                Objects.requireNonNull(currentPlayer)
                // Overrides and disabled types go through one builder and a single build, so the
                // player receives both in one update.
                currentPlayer!!.三(
                    trackSelectionParameters.buildUpon()
                        .setTrackSelectionOverrides(trackSelectionOverrides)
                        .setDisabledTrackTypes(trackDisabled)
                        .build()
                )
                controller.续(trackView.雨)
                // The popup closes only after the new parameters have been applied.
                controller.`this$0`.鸭艇.dismiss()
            }
            else -> {
                u56e0_2.晴(
                    target as u56e0_2,
                    data as Ref.ObjectRef<*>,
                    extra as View
                )
            }
        }
    }
}
