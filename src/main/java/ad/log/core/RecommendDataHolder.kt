/*
 * Builds recommendation cards for a results screen and hands them out one at a time in the order
 * given by cardKeys. Each card method assembles a title, styled content, action text, drawable
 * icon and tag into a RecommendViewData, with some content parts shown in the highlight color.
 * nextCard keeps a cursor over cardKeys between calls and skips any key whose PreferenceUtil check
 * fails or whose shown flag is set. Callers fill cardKeys and the shown flags, then call
 * resetCardIndex before walking the list again.
 */
package ad.log.core

import android.text.SpannableString
import com.blankj.utilcode.util.Utils
import com.innobi.cleanpro.R
import com.quatatec.cleanking.base.ScanDataHolder
import com.quatatec.cleanking.utils.AndroidUtil
import com.quatatec.cleanking.utils.CleanUtil
import com.quatatec.cleanking.utils.NumberUtils
import com.quatatec.cleanking.utils.update.PreferenceUtil

class RecommendDataHolder private constructor() {

  companion object {
    /**
     * Volatile so that a thread reading outside the lock sees a fully built instance once another
     * thread has published it.
     */
    @Volatile private var instance: RecommendDataHolder? = null
    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside it stops two racing threads from each creating one; the result is non-null even
     * though the return type allows null.
     */
    fun getInstance(): RecommendDataHolder? {
      var result: RecommendDataHolder? = instance
      if (result == null) {
        synchronized(this) {
          result = instance
          if (result == null) {
            result = RecommendDataHolder()
            instance = result
          }
        }
      }
      return result
    }
  }

  /**
   * The shown flags are only read in this class; nextCard skips a card whose flag is true, so
   * whoever displays a card must set its flag.
   */
  var cleanShown: Boolean = false
  var powerShown: Boolean  = false
  var wechatShown: Boolean  = false
  var notifyShown: Boolean  = false
  var virusShown: Boolean  = false
  var coolingShown: Boolean  = false
  var nowCleanShown: Boolean  = false
  /**
   * Order of card keys tried by nextCard; when it is empty, the first nextCard call returns null.
   */
  var cardKeys: Array<String> = emptyArray()

  /**
   * Cached once generated, so repeated memoryCard calls show the same random figure until a caller
   * clears it.
   */
  var memoryPercent: String = ""
  var batteryPercent: String = ""
  var highlightText: String = ""

  /**
   * Cursor into cardKeys; -1 means the next nextCard call starts at index 0.
   */
  private var cardIndex: Int = -1

  fun memoryCard(): RecommendViewData {
    val title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // The random value comes from NumberUtils.mathRandom with bounds 70 and 85, plus a decoded
    // suffix, and is kept for later calls.
    if (memoryPercent.isEmpty()) {
      memoryPercent =
        (NumberUtils.mathRandom(70, 85)).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    val memoryPre = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // Only the percent part is colored: with a 5-character prefix and a 3-character percent, the
    // span runs from 5 to 8.
    val content =
      AndroidUtil.inertColorText(
        memoryPre + memoryPercent,
        memoryPre.length, memoryPre.length +
            memoryPercent.length, getHighlightColor()
      )
    val action = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val icon = R.drawable.icon_finish_recommed_clean_memory
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    return RecommendViewData(title, content, action, icon, tag)
  }

  fun coolingCard(): RecommendViewData {
    val title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // Like memoryPercent, the highlighted text is decoded once and then reused.
    if (highlightText.isEmpty()) {
      highlightText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    val coolingPre = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val content =
      AndroidUtil.inertColorText(
        coolingPre + highlightText,
        coolingPre.length, coolingPre.length +
            highlightText.length, getHighlightColor()
      )
    val action = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val icon = R.drawable.icon_finish_recommed_clean_cool
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    return RecommendViewData(title, content, action, icon, tag)
  }

  /**
   * The virus, wechat and notify cards carry fixed, uncolored content and differ only in their
   * decoded strings and icon.
   */
  fun virusCard(): RecommendViewData {
    val title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val content = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val action = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val icon = R.drawable.icon_finish_recommed_clean_virus
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    return RecommendViewData(title, content, action, icon, tag)
  }

  fun wechatCard(): RecommendViewData {
    val title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val content = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val action = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val icon = R.drawable.icon_finish_recommed_clean_wechat
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    return RecommendViewData(title, content, action, icon, tag)
  }

  fun notifyCard(): RecommendViewData {
    val title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val content = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val action = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val icon = R.drawable.icon_finish_recommed_clean_notify
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    return RecommendViewData(title, content, action, icon, tag)
  }

  fun storageCard(): RecommendViewData {
    val title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val content: SpannableString
    // With no scanned size (zero or negative total) the card shows plain text instead of a size.
    if (ScanDataHolder.getInstance().totalSize <= 0) {
      content = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    } else {
      // The formatted number and unit are joined into one string, for example "1.2" and "GB" give
      // "1.2GB", which is then placed between the decoded prefix and suffix.
      val countEntityForAll =
        CleanUtil.formatShortFileSize(ScanDataHolder.getInstance().totalSize)
      val size = countEntityForAll.totalSize + countEntityForAll.unit
      val totalContent = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
          size + StringDecoder.decode(byteArrayOf(), byteArrayOf())
      // The span is located with indexOf, so it covers the first place the size text appears in
      // the full sentence.
      content = AndroidUtil.inertColorText(
        totalContent,
        totalContent.indexOf(size), totalContent.indexOf(size) +
            size.length, getHighlightColor()
      )
    }
    val action = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val icon = R.drawable.icon_finish_recommed_clean_stroage
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    return RecommendViewData(title, content, action, icon, tag)
  }

  fun batteryCard(): RecommendViewData {
    val title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    if (batteryPercent.isEmpty()) {
      // Random value from bounds 5 and 15, cached like memoryPercent.
      batteryPercent =
        (NumberUtils.mathRandom(5, 15)).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    // The percent leads the sentence, so the colored span runs from 0 to its length; for "12" plus
    // a one-character suffix, that is 0 to 3.
    val content =
      AndroidUtil.inertColorText(
        batteryPercent + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        0, batteryPercent
          .length, getHighlightColor()
      )
    val action =
       SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    val icon =
      R.drawable.icon_finish_recommed_clean_battery
     val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    return RecommendViewData(title, content, action, icon, tag)
  }

  // Walks the configured keys and returns the first card that is due and not yet shown.
  fun nextCard(): RecommendViewData? {
    // The cursor moves before the bounds check, so past the end every further call returns null
    // until resetCardIndex.
    cardIndex += 1
    if (cardIndex >= cardKeys.size) {
      return null
    }
    val cardType = cardKeys[cardIndex]
    // A key that matches no branch, or whose check fails, falls through to the recursive call
    // below.
    when (cardType) {
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
        // A card is offered only when its PreferenceUtil check is true and its shown flag is still
        // false.
        if (PreferenceUtil.getCleanTime() && !cleanShown) {
          return memoryCard()
        }
      }
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
        if (PreferenceUtil.getNowCleanTime() && !nowCleanShown) {
          return storageCard()
        }
      }
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
        if (PreferenceUtil.getPowerCleanTime() && !powerShown) {
          return batteryCard()
        }
      }
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
        if (PreferenceUtil.getWeChatCleanTime() && !wechatShown) {
          return wechatCard()
        }
      }
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
        if (PreferenceUtil.getNotificationCleanTime() && !notifyShown) {
          return notifyCard()
        }
      }
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
        if (PreferenceUtil.getVirusKillTime() && !virusShown) {
          return virusCard()
        }
      }
      StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
        if (PreferenceUtil.getCoolingCleanTime() && !coolingShown) {
          return coolingCard()
        }
      }
    }
    // Recursion tries the next key; depth is at most the number of remaining keys, because each
    // call advances the cursor.
    return nextCard()
  }

  fun resetCardIndex() {
    cardIndex = -1
  }


  /**
   * Looks up the color from the application resources on every call.
   */
  fun getHighlightColor(): Int {
    return Utils.getApp().resources.getColor(R.color.home_content_red)
  }
}
