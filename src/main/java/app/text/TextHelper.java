/*
 * Gathers static helpers that build strings with StringBuilder or concatenation, fill and read raw
 * HashMaps, write log lines, and hand values on to views, LiveData, a video player and chat
 * messages. The methods keep no state of their own. Many of them append to a StringBuilder owned
 * by the caller and return its whole contents through toString, so any text already in that
 * builder stays as a prefix of the result. The raw HashMap helpers do unchecked puts and gets,
 * which is why the class suppresses unchecked warnings.
 */
package app.text;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.CodeEntry;
import app.encoding.ByteEncoder;
import app.model.Element;
import app.model.Token;
import app.player.VideoPlayer;

import com.garvefen.base.ext.ExtKt;
import com.garvefen.base.ext.ViewExtendsKt;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.huawei.hms.support.log.HMSLog;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.jalmezo.base.data.response.BaseResult;
import com.jalmezo.base.data.response.Resource;
import com.jalmezo.sport.data.api.response.PlanStepDetailResponse;
import com.jalmezo.sport.ui.game.SportGamePlayActivity;
import com.jalmezo.sport.ui.workout.WorkoutTypeEnum;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.xmlpull.v1.XmlPullParser;

/**
 * Shared string-building, map and logging helpers.
 */
@SuppressWarnings("unchecked")
public class TextHelper {
    /**
     * Copies the first length entries of args, padding with nulls if length is greater than
     * args.length, and formats with only that prefix. For example, args {1,2,3} with length 2 and
     * pattern "%d-%d" gives "1-2". A negative length throws before any formatting happens.
     */
    public static String formatChecked(Object[] args, int length, String pattern, String name) {
        return String.format(pattern, Arrays.copyOf(args, length));
    }

    public static StringBuilder charBuilder(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder viewBuilder(TextView child, String expression) {
        return new StringBuilder();
    }

    public static StringBuilder stringBuilder(String string) {
        return new StringBuilder().append(string);
    }

    /**
     * Each builder helper starts a fresh StringBuilder and appends its arguments in order, so an
     * int prints in decimal: ("x", 7, "y") gives x7y.
     */
    public static StringBuilder builderWithInt(String before, int value, String after) {
        return new StringBuilder().append(before).append(value).append(after);
    }

    public static StringBuilder builderWithTwoInts(String before, int first, String middle, int second, String after) {
        return new StringBuilder().append(before).append(first).append(middle).append(second).append(after);
    }

    public static StringBuilder builderWithTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Inflates the stub, which replaces it in its parent, then makes the new view visible before
     * returning it. The stub leaves its parent when it inflates, so a second call on the same stub
     * fails.
     */
    public static View inflateStub(ViewStub viewStub, String name) {
        View view = viewStub.inflate();
        ViewExtendsKt.visible(view);
        return view;
    }

    public static StringBuilder builderWithThreeStrings(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * The Element is appended through String.valueOf, so its toString appears, or the text null if
     * it is null.
     */
    public static StringBuilder builderWithObject(String before, Element value, String after) {
        return new StringBuilder().append(before).append(value).append(after);
    }

    public static StringBuilder checkedBuilder(byte[] bytes, String imageFormat, String expression) {
        return new StringBuilder().append(expression);
    }

    public static void appendPadding(char value, int width, DateTimeFormatterBuilder builder) {
        builder.c(new DateTimeFormatterBuilder.p(value, width));
    }

    /**
     * Turns the raw resource id into a URI the ExoPlayer raw resource source can read, has the
     * activity wrap it into a media source, and passes that to child.prepare.
     */
    public static void playRawResource(int resourceId, String imageFormat, SportGamePlayActivity sportGamePlayActivity, VideoPlayer child) {
        Uri uri = RawResourceDataSource.buildRawResourceUri(resourceId);
        child.prepare(sportGamePlayActivity.buildMediaSource(uri));
    }

    /**
     * Keys the entry by phoneNumber, so a repeated phone number replaces the earlier CodeEntry.
     */
    public static void putEntry(int code, String countryCode, HashMap hashMap, String phoneNumber) {
        hashMap.put(phoneNumber, new CodeEntry(code, countryCode));
    }

    /**
     * Stores four boxed Integer keys in order, so the later value wins when keys collide. For
     * example, if key1 and key2 are both 5, the map holds value1 under 5.
     */
    public static void putIntKeys(int key, HashMap hashMap, String value, int key1, String countryCode, int key2, String value1, int key3, String countryCode1) {
        hashMap.put(key, value);
        hashMap.put(key1, countryCode);
        hashMap.put(key2, value1);
        hashMap.put(key3, countryCode1);
    }

    /**
     * The strings are the keys and the ints are boxed values. Puts run in order, so a repeated
     * string keeps the last int.
     */
    public static void putStringKeys(int identityHashCode, HashMap hashMap, String countryCode, int secondValue, String phoneNumber, int recommendId, String info, int fourthValue, String from) {
        hashMap.put(countryCode, identityHashCode);
        hashMap.put(phoneNumber, secondValue);
        hashMap.put(info, recommendId);
        hashMap.put(from, fourthValue);
    }

    /**
     * Wraps the result's data in a success Resource and posts it. postValue delivers the update on
     * the main thread, so this may be called from a background thread.
     */
    public static void postSuccess(BaseResult baseResult, Resource.Companion companion, MutableLiveData mutableLiveData) {
        mutableLiveData.postValue(companion.success(baseResult.getData()));
    }

    /**
     * Appends the exception message to the caller's builder before logging, which leaves the
     * builder changed. A null message appends the text null.
     */
    public static void logSecure(Exception e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        com.huawei.secure.android.common.encrypt.utils.b.f(tag, message.toString());
    }

    /**
     * Sets the chat type and the string attribute on the given message, then returns a new command
     * body built from action.
     */
    public static EMCmdMessageBody buildCmdMessage(EMMessage message, EMMessage.ChatType chatType, String action, String key, String value) {
        message.setChatType(chatType);
        EMCmdMessageBody body = new EMCmdMessageBody(action);
        message.setAttribute(key, value);
        return body;
    }

    /**
     * Concatenates the prefix and the int into the message and uses logPath as the tag. For
     * example, ("count=", 3, "Net") logs count=3 under tag Net.
     */
    public static void logInfo(String sb, int i, String logPath) {
        Log.i(logPath, sb + i);
    }

    public static void logWarn(String sb, int i, String logPath) {
        Log.w(logPath, sb + i);
    }

    public static void logHmsInfo(String sb, int i, String tag) {
        HMSLog.i(tag, sb + i);
    }

    /**
     * Concatenation calls the exception's toString, so the log line shows its class name and
     * message but no stack trace.
     */
    public static void logErrorWith(String sb, Exception e, String tag) {
        Log.e(tag, sb + e);
    }

    /**
     * Here the second argument goes into the message text, and logPath is the tag.
     */
    public static void logWarnWith(String sb, String tag, String logPath) {
        Log.w(logPath, sb + tag);
    }

    public static void logThrowable(String sb, Throwable t, String tag) {
        Log.e(tag, sb + t);
    }

    /**
     * Appends code as a character, not as its numeric value.
     */
    public static void appendCharMiddle(StringBuilder sb, String result, char code, String key) {
        sb.append(result);
        sb.append(code);
        sb.append(key);
    }

    /**
     * Computes (startValue - endValue) * fraction + value. For example, 10, 4, 0.5 and 1 give 6 *
     * 0.5 + 1 = 4.
     */
    public static float lerp(float startValue, float endValue, float fraction, float value) {
        float lerpResult = (startValue - endValue) * fraction + value;
        return lerpResult;
    }

    public static void appendThreeStrings(StringBuilder sb, String first, String second, String result) {
        sb.append(first);
        sb.append(second);
        sb.append(result);
    }

    /**
     * Adds offset to the float's raw bits, then multiplies in int arithmetic, which wraps on
     * overflow. For example, 1.0f has bits 1065353216, so offset 0 and multiplier 31 give
     * -1333788672. 0.0f and -0.0f produce different bits, while floatToIntBits collapses every NaN
     * to one value.
     */
    public static int hashFloat(float sum, int offset, int sum2) {
        return (Float.floatToIntBits(sum) + offset) * sum2;
    }

    public static void appendFourStrings(StringBuilder sb, String child, String child2, String third, String data) {
        sb.append(child);
        sb.append(child2);
        sb.append(third);
        sb.append(data);
    }

    /**
     * Looks up the string resource through the extension helper, appends it and the suffix char,
     * and returns the whole builder, including anything it already held.
     */
    public static String getStringAppend(int resId, StringBuilder sb, char suffix) {
        String header = ExtKt.getString(resId);
        sb.append(header);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Formats the first length args using the locale argument as the pattern string, then sets the
     * result on the TextView.
     */
    public static void formatToView(Object[] args, int length, String locale, String message, TextView format) {
        String formated = String.format(locale, Arrays.copyOf(args, length));
        format.setText(formated);
    }

    /**
     * Appends the text returned by exceptionLabel and returns the builder's full contents.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        String superExceptionLabel = recyclerView.exceptionLabel();
        sb.append(superExceptionLabel);
        return sb.toString();
    }

    /**
     * Boxes the key so the lookup matches Integer keys such as those putIntKeys stores. A missing
     * key returns null.
     */
    public static Object mapGet(int key, HashMap hashMap) {
        Integer boxedKey = key;

        return hashMap.get(boxedKey);
    }

    public static String appendMessage(Exception e, StringBuilder heightFloat) {
        heightFloat.append(e.getMessage());
        return heightFloat.toString();
    }

    /**
     * Returns the i-th week detail. An index outside the list throws IndexOutOfBoundsException.
     */
    public static Object weekDetail(PlanStepDetailResponse planStepDetailResponse, int i) {
        PlanStepDetailResponse planStepDetailResponse1 = planStepDetailResponse;
        List weekDetail = planStepDetailResponse1.getWeek_details();
        int size = i;

        return weekDetail.get(size);
    }

    public static String concatChar(String sb, char loader) {
        String result = sb + loader;
        return result;
    }

    /**
     * Looks up the workout type string. requireNonNull turns both a missing key and a stored null
     * into a NullPointerException instead of returning null.
     */
    public static Object getWorkoutValue(WorkoutTypeEnum workoutTypeEnum, HashMap hashMap) {
        String type = workoutTypeEnum.getType();
        Object result = hashMap.get(type);
        Object value2 = Objects.requireNonNull(result);
        return value2;
    }

    public static String concatInt(String sb, int loader) {
        String result = sb + loader;
        return result;
    }

    /**
     * An int followed by a String concatenates as text. For example, 3 and "px" give "3px", and a
     * null loader gives "3null".
     */
    public static String concatIntString(int result, String loader) {
        String sb = result + loader;
        return sb;
    }

    public static String concatIntMiddle(String loader, int result, String sb) {
        String result2 = loader + result + sb;
        return result2;
    }

    /**
     * The left operand is already a String, so the ints are never added together. For example,
     * ("w=", 4, ",h=", 5) gives w=4,h=5.
     */
    public static String concatTwoInts(String loader, int t1, String result, int t2) {
        String sb = loader + t1 + result + t2;
        return sb;
    }

    public static String concatMixed(String loader, int t1, String result, int t2, String sb) {
        String joined = loader + t1 + result + t2 + sb;
        return joined;
    }

    public static String concatLong(String sb, long loader) {
        String result = sb + loader;
        return result;
    }

    /**
     * Plain int addition, which wraps silently on overflow. For example, Integer.MAX_VALUE, 1, 0,
     * 0 gives Integer.MIN_VALUE.
     */
    public static int sumInts(int i, int a, int b2, int c) {
        int sum = i + a;
        int sum2 = sum + b2;
        int sum3 = sum2 + c;
        return sum3;
    }

    /**
     * The fragment is converted through its toString, or becomes the text null.
     */
    public static String concatFragment(String sb, Fragment loader, String result) {
        String joined = sb + loader + result;
        return joined;
    }

    public static String concatObject(String sb, Object loader) {
        String result = sb + loader;
        return result;
    }

    public static String concatStrings(String a, String b2) {
        return a + b2;
    }

    public static String concatThreeStrings(String s, String requestUrl, String simpleName) {
        String result2;
        String result = s + requestUrl;
        result2 = result + simpleName;
        return result2;
    }

    /**
     * Passes loader through UMLogUtils.makeUrl, appends the result, and returns the whole builder.
     */
    public static String appendUrl(String loader, StringBuilder sb) {
        String makeUrl = UMLogUtils.makeUrl(loader);
        sb.append(makeUrl);
        return sb.toString();
    }

    public static String concatToken(String loader, Token token) {
        String joined = loader + token;
        return joined;
    }
    
    /**
     * Appends the int in decimal, then the string, and returns the full builder contents,
     * including anything already there.
     */
    public static String appendIntString(StringBuilder sb, int loader, String result) {
        sb.append(loader);
        sb.append(result);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String loader, String result) {
        sb.append(loader);
        sb.append(result);
        return sb.toString();
    }

    public static String appendThreeStringsJoin(StringBuilder sb, String loader, String result, String third) {
        sb.append(loader);
        sb.append(result);
        sb.append(third);
        return sb.toString();
    }

    /**
     * A boolean appends as the text true or false.
     */
    public static String appendBoolString(StringBuilder sb, boolean loader, String result) {
        sb.append(loader);
        sb.append(result);
        return sb.toString();
    }

    /**
     * Counts UTF-16 chars of the current text, so a character outside the Basic Multilingual
     * Plane, such as many emoji, counts as 2.
     */
    public static int textLength(TextView textView) {
        return textView.getText().toString().length();
    }

    /**
     * Uses the runtime class's binary name, so a nested class shows a $ separator, for example
     * app.model.Outer$Inner. A null value throws NullPointerException.
     */
    public static String appendClassName(Element value, StringBuilder sb) {
        Class clazz = value.getClass();
        String name = clazz.getName();
        sb.append(name);
        return sb.toString();
    }

    /**
     * getPositionDescription describes the parser's current state, so call this while the parser
     * is still at the token being reported.
     */
    public static String appendPosition(XmlPullParser xmlPullParser, StringBuilder sb, String suffix) {
        String positionDescription = xmlPullParser.getPositionDescription();
        sb.append(positionDescription);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * ByteEncoder.encode turns the bytes into text, using the magnetic flag as a second input.
     * That text is appended, and the full builder contents are returned.
     */
    public static String appendBytes(byte[] bytes, boolean magnetic, StringBuilder data) {
        String fileHeader = ByteEncoder.encode(bytes, magnetic);
        data.append(fileHeader);
        return data.toString();
    }
}
