/*
 * Searches for a user by numeric id and opens that user's profile through a deep link. initView
 * wires the field and button, whose click calls UserViewModel.searchUser. initData observes
 * searchResult, and UserSearchObserver navigates when the result's status ordinal is 0.
 */
package com.jalmezo.sport.ui.user

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalmezo.base.data.response.Resource
import com.jalmezo.base.ext.setDebouncedClick
import com.jalmezo.base.ext.setGradientColor
import com.jalmezo.sport.R
import com.jalmezo.sport.data.api.response.SearchUserResponse
import com.jalmezo.sport.ui.vm.UserViewModel
import k.a.a.a.user.HiltSearchUserActivity
import kotlinx.android.synthetic.main.sport_activity_search.*

@Route(path = "/user/search")
class SearchUserActivity : HiltSearchUserActivity() {
    private val userViewModel: UserViewModel by viewModels()

    // onChanged casts every value to Resource<SearchUserResponse>, so this observer must only be
    // attached to LiveData of that type.
    class UserSearchObserver<T> : Observer<T> {
        override fun onChanged(t: T) {
            val result = (t as Resource<SearchUserResponse>)
            // Navigate only for the first status value
            when (result.status.ordinal) {
                0 -> {
                    // When result.data is null, the safe call makes user_id null, and navigation
                    // still happens.
                    ARouter.getInstance().build("/base/deep_link").withString("open_fragment", "/user/profile_detail").withString("user_id", result.data?.id).withString("type_user", "type_follower").navigation()

                }
                else -> {}
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.sport_activity_search

    override fun initData() {
        // The activity is the lifecycle owner, so results reach the observer only while it is
        // started.
        userViewModel.searchResult.observe(this, UserSearchObserver())
    }

    override fun initView() {
        val red = ContextCompat.getColor(this, R.color.black_03)
        setGradientColor(tv_search, red)

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty field turns off clicks and switches the button to the black_03
                // gradient; any text turns clicks back on.
                tv_search.isClickable = !(s?.toString()?.isEmpty() == true)
                if (s?.toString()?.isEmpty() == true) {
                    setGradientColor(tv_search, ContextCompat.getColor(this@SearchUserActivity, R.color.black_03))
                    tv_search.setTextColor(ContextCompat.getColor(this@SearchUserActivity, R.color.white_03))
                } else {

                    tv_search.setTextColor(ContextCompat.getColor(this@SearchUserActivity, R.color.white))
                    setGradientColor(
                        tv_search, ContextCompat.getColor(
                            this@SearchUserActivity,
                            R.color.black
                        )
                    )
                }
            }

        })
        // The button is clickable from the start, though the field begins empty, because
        // afterTextChanged only updates it after the first edit.
        tv_search.isClickable = true
        tv_search.setDebouncedClick {
            // Only whole-number text starts a search: "42" calls searchUser(42), while "4a" or an
            // out-of-range number gives null and nothing happens.
            et_search.text.toString().toIntOrNull()?.let { userViewModel.searchUser(it) }
        }
    }
}
