/*
 * LiveData observer for a CompetitionRoomActivity. Kind 0 finishes the activity when true arrives.
 * Kind 1, on true, starts the competition once by sending a start command to the room's group
 * through the chat SDK and ImBus.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.im_interface.ImBus;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.jalmezo.sport.data.api.response.NewRoomBean;
import com.jalmezo.sport.ui.competition.CompetitionRoomActivity;
import app.chat.callback.SendMessageCallback;

public final class RoomResultObserver implements Observer
{
  public final Object target;
  // Selects which of the grouped observers runs.
  public final int kind;

  public RoomResultObserver(int i, Object obj) {
    kind = i;
    target = obj;
  }

  @Override
  public final void onChanged(Object o) {
    int i = kind;
    if (i != 0) {
      if (i != 1)
        throw null;
      Boolean it = (Boolean)o;
      if (it) {
        // competitionStarted is cleared before sending, so a later true does not send the start
        // command again.
        if (((CompetitionRoomActivity)target).competitionStarted) {
          ((CompetitionRoomActivity)target).competitionStarted = false;
          NewRoomBean roomBean = ((CompetitionRoomActivity)target).roomBean;
          String groupId = ((CompetitionRoomActivity)target).groupId;
          EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
          cmdMsg.setChatType(EMMessage.ChatType.GroupChat);
          // Status and start time are set before the bean is turned into JSON, so the info
          // attribute carries both; a message time of 12,000 ms gives 12 + 5 = 17.
          roomBean.setStatus(1);
          // Start time in seconds, five seconds after the message time.
          roomBean.setStart_time(cmdMsg.getMsgTime() / 1000 + 5);
          EMCmdMessageBody cmdBody = new EMCmdMessageBody("match_sync");
          cmdMsg.setAttribute("cmd", "start");
          cmdMsg.setAttribute("groupID", groupId);
          cmdMsg.setAttribute("info", ExtKt.toJson(roomBean));
          cmdMsg.setTo(roomBean.getId());
          cmdMsg.addBody(cmdBody);
          cmdMsg.setMessageStatusCallback(new SendMessageCallback());
          EMClient.getInstance().chatManager().sendMessage(cmdMsg);
          // The same message object also goes to ImBus after the chat manager send.
          ImBus.INSTANCE.send(cmdMsg);
        }
      }
    } else {
      Boolean it2 = (Boolean)o;
      if (it2) {
        ((CompetitionRoomActivity)target).finish();
      }
    }
  }
}
