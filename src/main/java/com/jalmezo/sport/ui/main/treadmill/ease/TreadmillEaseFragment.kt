/*
 * Drives the easy treadmill screen. It loads the stored avatar into the 3D track's bubble and
 * refreshes the speed text each time the view model's resumeCount changes. The set-speed icon
 * collapses the sport activity's sheet and opens the editor of the selected speed item.
 */
package com.jalmezo.sport.ui.main.treadmill.ease

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.sport.treadmill.ease.TreadmillEaseHiltBase
import com.garvefen.base.ext.toString
import com.garvefen.mobi.motionData.MotionData
import com.bumptech.glide.Glide
import com.jalmezo.base.ext.getPreference
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.SportDataModelEnum
import com.jalmezo.sport.ui.main.SportActivity
import com.jalmezo.sport.ui.widget.Track3DView

class TreadmillEaseFragment : TreadmillEaseHiltBase() {
    override fun getLayoutId(): Int {
        return R.layout.sport_fragment_treadmill_ease
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val trackView = requireView().findViewById<Track3DView>(R.id.trackView)
        // Glide is bound to the bubble's user view so the request follows that view's lifecycle,
        // and circleCrop makes the avatar round.
        Glide.with(trackView.getBubble().userView)
            .load(getPreference().avatarUrl())
            .circleCrop()
            .into(trackView.getBubble().userView)
        // resumeCount acts only as a tick: its value is ignored, and each emission re-reads
        // MotionData.speed, scales it by 3.6 and formats it with the toString(1) extension.
        viewModel.resumeCount.observe(viewLifecycleOwner, Observer {
            val tvSpeed = requireView().findViewById<TextView>(R.id.tvSpeed)
            tvSpeed.text = (MotionData.speed * 3.6f).toString(1)
        })
        requireView().findViewById<ImageView>(R.id.ivSetSpeed).setOnClickListener {
            (activity as SportActivity).sportLayoutController?.apply {
                collapseSheet()
                // The item's position in selectedItems is used as its child index in
                // itemContainer, so both must stay in the same order; with no SPEED item selected,
                // no editor opens.
                selectedItems.firstOrNull { it.lable == SportDataModelEnum.SPEED.lable }?.apply {
                    // Open the speed item's editor by clicking its content view
                    itemContainer.getChildAt(selectedItems.indexOf(this))
                        .findViewById<TextView>(R.id.text_content).performClick()
                }

            }
        }
    }


    override fun setTitle(): String {
        return getString(R.string.brief)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
