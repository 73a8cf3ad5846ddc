/*
 * Watches fragment views as they are created. When a fragment's class name contains one of four
 * decoded markers, it inserts a 50 by 50 red view that opens CheckCleanFileActivity when tapped.
 * ActivityCheckCallbacks registers it for each HomeActivity, and that activity is used both to
 * build the view and to start the screen.
 */
package ru.brideto.amorphous.wifi.app

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import ad.log.core.StringDecoder

import nu.vellania.catalyst.base.ext.util.getDp

import we.ketone.titration.activity.CheckCleanFileActivity

class FragmentCheckCallback(private val fragmentActivity: FragmentActivity) :
    FragmentManager.FragmentLifecycleCallbacks() {
    
    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        // Matching is by substring of the fully qualified class name, so the package part can
        // match too. Fragments that match none of the markers are returned from untouched.
        if (!(f.javaClass.name.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    || f.javaClass.name.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    || f.javaClass.name.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    || f.javaClass.name.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf())))){
            return
        }
        // Put a small red square on matching fragments that opens the clean-file check screen
        val params = RelativeLayout.LayoutParams(50.getDp(), 50.getDp())
        val view = View(fragmentActivity)
        view.setBackgroundColor(Color.RED)
        // The click starts the screen from the hosting activity held by this callback, not from
        // the fragment.
        view.setOnClickListener {
            CheckCleanFileActivity.start(fragmentActivity)
        }
        view.layoutParams = params
        // f.view is read again here instead of using v, and a null view throws
        // NullPointerException with a decoded message. A LinearLayout root gets the red view at
        // index 0, so it comes first. Any other root is cast to ViewGroup and the view is appended
        // at the end.
        if (f.view is LinearLayout) {
            (f.view ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(),byteArrayOf()))).let {
                (it as LinearLayout).addView(view, 0, params)
            }
        } else {
            (f.view ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(),byteArrayOf())))?.let {
                (it as ViewGroup).addView(view, params)
            }
        }
        
    }
    
}
