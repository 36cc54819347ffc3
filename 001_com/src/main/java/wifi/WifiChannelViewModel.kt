/*
 * Picks a Wi-Fi channel number and posts it to bestChannel. It reads the scan results, counts the
 * results on each 2.4 GHz and 5 GHz channel and ranks them. The first 5 GHz entry is preferred,
 * then the first 2.4 GHz entry, and a random 5 GHz channel is used when no result matches any
 * channel.
 */
package wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltelio.server.ctssilver.function.wifi.channel.ChannelCount
import com.weltelio.server.ctssilver.function.wifi.channel2.JsWiFiBand as WiFiBand
import com.weltelio.server.ctssilver.function.wifi.channel2.WiFiChannel as WifiChannel
import java.util.ArrayList
import java.util.Random

class WifiChannelViewModel : ViewModel() {

    @JvmField
    val bestChannel = MutableLiveData<Int>()

    /**
     * LiveData.setValue must run on the main thread, so this has to be called from there.
     */
    fun loadBestChannel(context: Context) {
        val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The scan is not waited for; scanResults holds whatever results are already available.
        wm.startScan()
        val wifiScanResults = wm.scanResults
        val wifiChannels5G = channelsOf(WiFiBand.GHZ5_Js)
        if (wifiScanResults == null || wifiScanResults.size <= 0) {
            // Random().nextInt throws if the 5 GHz channel list is empty.
            val ranIndex = Random().nextInt(wifiChannels5G.size)
            bestChannel.setValue(wifiChannels5G[ranIndex].channel)
            return
        }
        val channelRanking = rankChannels(wifiScanResults, channelsOf(WiFiBand.GHZ2_Js))
        val channelRanking2 =
            ArrayList(rankChannels(wifiScanResults, channelsOf(WiFiBand.GHZ5_Js)))
        var count = 0
        var bestChannel2G = -1
        var bestChannel5G = -1
        val iterator2G: Iterator<*> = channelRanking.iterator()
        while (iterator2G.hasNext()) {
            val rank = iterator2G.next() as ChannelCount
            count += rank.count
        }
        // A total of zero means no result matched any channel, so the band stays at -1. Otherwise
        // the entry placed first by ChannelCount's ordering is taken.
        if (count != 0 && !channelRanking.isEmpty()) {
            bestChannel2G = (channelRanking.get(0) as ChannelCount).channel.channel
        }
        count = 0
        val iterator5G: Iterator<*> = channelRanking2.iterator()
        while (iterator5G.hasNext()) {
            val rank = iterator5G.next() as ChannelCount
            count += rank.count
        }
        if (count != 0 && !channelRanking2.isEmpty()) {
            bestChannel5G = (channelRanking2.get(0) as ChannelCount).channel.channel
        }
        // 5 GHz wins whenever both bands have a match.
        if (bestChannel5G != -1) {
            bestChannel.setValue(bestChannel5G)
        } else if (bestChannel2G != -1) {
            bestChannel.setValue(bestChannel2G)
        } else {
            val ranIndex = Random().nextInt(wifiChannels5G.size)
            bestChannel.setValue(wifiChannels5G[ranIndex].channel)
        }
    }

    fun channelsOf(band: WiFiBand): List<WifiChannel> {
        return band.wiFiChannels.channelList()
    }

    fun rankChannels(
        scanResults: List<ScanResult>,
        channels: List<WifiChannel>
    ): List<ChannelCount> {
        val channelRanking: MutableList<ChannelCount> = ArrayList<ChannelCount>(channels.size)

        for (channel in channels) {
            val inRangeResults: MutableList<ScanResult> = ArrayList()
            for (result in scanResults) {
                // Both bounds are the same value, so a result counts only on an exact frequency
                // match. For example, a channel at 2412 counts a result at 2412 but not one at
                // 2417.
                if (channel.frequency <= result.frequency && result.frequency <= channel.frequency) {
                    inRangeResults.add(result)
                }
            }
            channelRanking.add(ChannelCount(channel, inRangeResults.size))
        }

        // sorted() uses ChannelCount's natural ordering; lists of zero or one entry are returned
        // as an unsorted copy.
        return if (channelRanking.size <= 1) channelRanking.toList() else channelRanking.sorted()
    }
}
