package app.clean.dialog

import ads.fragment.FragmentFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.power.PowerStateFragment

class AdFragmentFactory : FragmentFactory {
    override fun createFragment(
        context: Context,
        adsPage: String,
        position: Int,
        triggerExtras: Bundle,
        adsView: View
    ): Fragment? {
        return when (position) {
            512 -> {
                val packageName = triggerExtras.getString(Intent.EXTRA_PACKAGE_NAME)
                val fragment = WifiStateFragment(adsView)
                val arguments = Bundle()
                arguments.putString("extra_ad_page_name", packageName)
                fragment.arguments = arguments
                fragment
            }

            128 -> {
                CleanResultDialog.newInstance(
                    4,
                    triggerExtras.getString(Intent.EXTRA_PACKAGE_NAME),
                    adsView
                )
            }

            256 -> {
                CleanResultDialog.newInstance(
                    2,
                    triggerExtras.getString(Intent.EXTRA_PACKAGE_NAME),
                    adsView
                )
            }

            4 -> {
                val fragment = PowerStateFragment(adsView)
                fragment.arguments = Bundle()
                fragment
            }

            else -> null
        }
    }
}
