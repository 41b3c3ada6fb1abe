/*
 * Shows a bottom sheet with three share targets (save to album, WeChat friends, WeChat moments)
 * and reports the tapped target through the constructor callback. The adapter is built lazily with
 * fixed ShareTypeBean rows and is attached to the sheet's list when the view is inflated. Tapping
 * a row runs the callback with that row's bean as receiver, while the cancel view only dismisses
 * the sheet. The sheet uses its own BottomSheetDialog style, and a sheet restored from saved state
 * closes at once.
 */
package com.garvefen.result.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garvefen.base.ext.BindingViewHolder
import com.garvefen.base.ui.base.vb.BaseListAdapter
import com.garvefen.result.R
import com.garvefen.result.databinding.ResultItemShareBinding
import com.garvefen.result.databinding.ResultShareDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * mCb is not kept as a property; the adapter's lazy initializer captures it, and the default does
 * nothing when a row is tapped.
 */
class ShareSheetBottomDialogFragment(
    mCb: ShareTypeBean.() -> Unit = {},
) : BottomSheetDialogFragment() {

    companion object {
        /**
         * Rows store the ordinal of these constants in ShareTypeBean.type, so reordering the
         * constants changes the numbers the callback sees.
         */
        enum class ShareType {
            // 保存相册
            SHARE_DOWNLOAD,

            // 分享微信好友
            SHARE_WECHART,

            // 分享微信朋友圈
            SHARE_WECHART_GROUP,
        }
    }


    // Assigned in onCreateView; reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var mBinding: ResultShareDialogBinding

    // Built on first access from onCreateView, so the three titles are resolved then rather than
    // at construction, and the rows keep this order.
    private val mAdapter by lazy {
        object : BaseListAdapter<ShareTypeBean, ResultItemShareBinding>() {
            override fun init(bind: ResultItemShareBinding, bean: ShareTypeBean, position: Int) {
                with(bind) {
                    with(shareTv) {
                        text = bean.title
                    }
                    shareIv.setImageResource(bean.ivResId)
                    // The callback runs with this row's bean as this, so the caller reads type,
                    // title and ivResId directly.
                    root.setOnClickListener { bean.mCb() }
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BindingViewHolder<ResultItemShareBinding> {
                // Inflate the item binding through its generated static inflate method
                val binding = ResultItemShareBinding::class.java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    .invoke(null, LayoutInflater.from(parent.context), parent, false) as ResultItemShareBinding
                return BindingViewHolder(binding)
            }
        }.apply {
            setData(
                listOf(
                    ShareTypeBean(
                        ShareType.SHARE_DOWNLOAD.ordinal,
                        com.garvefen.base.ext.getString(R.string.result_share_album),
                        R.drawable.result_sharing_icon_share_down,
                    ),
                    ShareTypeBean(
                        ShareType.SHARE_WECHART.ordinal,
                        com.garvefen.base.ext.getString(R.string.result_share_wechat),
                        R.drawable.result_sharing_icon_share_wechat,
                    ),
                    ShareTypeBean(
                        ShareType.SHARE_WECHART_GROUP.ordinal,
                        com.garvefen.base.ext.getString(R.string.result_share_wechat_group),
                        R.drawable.result_sharing_icon_share_pyq,
                    ),
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates has lost its callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    // Returning a BottomSheetDialog built with result_BottomSheetDialog applies that theme instead
    // of the default bottom-sheet theme.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.result_BottomSheetDialog)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root itself.
        mBinding = ResultShareDialogBinding.inflate(inflater, container, false).apply {
            // Cancel only closes the sheet; the callback is not invoked.
            resultShareCancel.setOnClickListener { dismiss() }
            resultShareRv.adapter = mAdapter
        }
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    // type holds a ShareType ordinal rather than the enum, so callers compare it against
    // ShareType.X.ordinal.
    data class ShareTypeBean(
        var type: Int,
        var title: String,
        var ivResId: Int,
    )
}
