/*
 * Supplies the two pages of a ViewPager. Each page is a FlowSortFragment that differs only in its
 * "key_type" argument: position 0 gets 1 and every other position gets 2. Page titles come from
 * the shared pageTitles array, indexed by the same position.
 */
package com.weltelio.server.ctssilver.function.flow

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FlowPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager){

      companion object{
          val pageTitles = arrayOf("数据流量","WIFI流量")
      }

    override fun getItem(position: Int): Fragment {
        if(position == 0){
            val target = FlowSortFragment()
            target.arguments = Bundle().apply {
                putInt("key_type",1)
            }
            return target
        }
        val target = FlowSortFragment()
        target.arguments = Bundle().apply {
            putInt("key_type",2)
        }
        return target
    }

    override fun getCount(): Int {
       return  2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The pager asks only for positions 0 and 1 because getCount returns 2, and that keeps
        // this index inside the two-element array.
        return pageTitles[position]
    }
}
