/*
 * Fills the profile dialog when a PersonalBean arrives. It records the follow state on the dialog,
 * applies the shared typeface to the four stat fields, and sets join days, total hours, average
 * minutes and average calories, along with the follow label and icon, the name and the avatar.
 * Every view is fetched through the dialog's cached lookup, so the dialog's view must exist when
 * data is delivered. The follow control is hidden when the profile belongs to the signed-in user.
 */
package app.sport.competition;

import android.content.ContextWrapper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.base.Mobi;
import com.garvefen.base.data.User;
import com.garvefen.base.ext.NormalExtendsKt;
import com.garvefen.base.ext.UIKt;
import com.jalmezo.sport.R;
import com.jalmezo.sport.data.api.response.PersonalBean;
import com.jalmezo.sport.data.api.response.SportRecord;
import com.jalmezo.sport.ui.competition.PersonalInformationDialog;

import java.util.Objects;

public final class PersonalInfoObserver implements Observer {
    public final PersonalInformationDialog dialog;

    @Override
    public void onChanged(Object value) {
        // The cast is unconditional, so only PersonalBean values may be posted to the observed
        // data.
        PersonalBean personalBean = (PersonalBean) value;
        this.dialog.followed = personalBean.getConcern_status();
        TextView daysView = (TextView) this.dialog._$_findCachedViewById(R.id.text_days);
        daysView.setTypeface(Mobi.INSTANCE.getType());
        TextView hoursView = (TextView) this.dialog._$_findCachedViewById(R.id.text_hours);
        hoursView.setTypeface(Mobi.INSTANCE.getType());
        TextView timesView = (TextView) this.dialog._$_findCachedViewById(R.id.text_times);
        timesView.setTypeface(Mobi.INSTANCE.getType());
        TextView caloriesView = (TextView) this.dialog._$_findCachedViewById(R.id.text_calors);
        caloriesView.setTypeface(Mobi.INSTANCE.getType());
        LinearLayout concernLayout = (LinearLayout) this.dialog._$_findCachedViewById(R.id.linear_concern);
        ContextWrapper componentContext = this.dialog.componentContext;
        // The rounded background is built only when componentContext is set; otherwise the
        // background is set to null.
        concernLayout.setBackground(componentContext != null ? UIKt.radiusShape(componentContext, Float.valueOf(20.0f), R.color.white_01) : null);
        TextView daysText = (TextView) this.dialog._$_findCachedViewById(R.id.text_days);
        daysText.setText(String.valueOf(personalBean.getJoin_days()));
        TextView hoursText = (TextView) this.dialog._$_findCachedViewById(R.id.text_hours);
        SportRecord durationRecord = personalBean.getSport_record();
        // Total duration is divided by 3600 and truncated to a whole number, so 7300 becomes 2.
        hoursText.setText(String.valueOf(durationRecord != null ? Integer.valueOf((int) (durationRecord.getTotal_duration() / ((double) 3600))) : null));
        TextView timesText = (TextView) this.dialog._$_findCachedViewById(R.id.text_times);
        SportRecord averageRecord = personalBean.getSport_record();
        // Average duration is divided by 60 and truncated, so 150 becomes 2.
        timesText.setText(String.valueOf(averageRecord != null ? Integer.valueOf((int) (averageRecord.getAverage_duration() / ((double) 60))) : null));
        TextView caloriesText = (TextView) this.dialog._$_findCachedViewById(R.id.text_calors);
        SportRecord calorieRecord = personalBean.getSport_record();
        // Average calorie is shown as is, with no scaling.
        caloriesText.setText(String.valueOf(calorieRecord != null ? Integer.valueOf(calorieRecord.getAverage_calorie()) : null));
        TextView concernText = (TextView) this.dialog._$_findCachedViewById(R.id.text_concern);
        // The label and the icon both switch on concern_status, picking the followed or the
        // not-follow variant together.
        concernText.setText(personalBean.getConcern_status() ? "已关注" : "关注");
        ((ImageView) this.dialog._$_findCachedViewById(R.id.img_concern)).setBackgroundResource(personalBean.getConcern_status() ? R.drawable.sport_ic_icon_followed : R.drawable.sport_ic_icon_not_follow);
        TextView nameText = (TextView) this.dialog._$_findCachedViewById(R.id.text_name);
        nameText.setText(personalBean.getUser_info().getNickname());
        ImageView imageView = (ImageView) this.dialog._$_findCachedViewById(R.id.img_user);
        NormalExtendsKt.loadImageUrl(imageView, personalBean.getUser_info().getHead_img_path(), true);
        // The numeric mobiId is turned into a string to compare with the profile's mobi_id. With
        // no signed-in user the left side is null, which Objects.equals matches only when mobi_id
        // is also null. Visibility 4 hides the layout but keeps its space.
        User user = Mobi.INSTANCE.getUser();
        // Hide the follow button when the profile belongs to the signed-in user
        if (Objects.equals(user != null ? String.valueOf(user.getMobiId()) : null, personalBean.getUser_info().getMobi_id())) {
            LinearLayout ownConcernLayout = (LinearLayout) this.dialog._$_findCachedViewById(R.id.linear_concern);
            ownConcernLayout.setVisibility(4);
        }
    }

    public PersonalInfoObserver(PersonalInformationDialog personalInformationDialog) {
        this.dialog = personalInformationDialog;
    }
}
