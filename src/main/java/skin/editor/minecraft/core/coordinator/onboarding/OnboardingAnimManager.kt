/*
 * Plays looping onboarding animations from raw resources through at most two ExoPlayer instances
 * shared across screens. initialize sorts each animated screen into one of two playlists,
 * alternating between them, and records the screen's index in its playlist; a player is built only
 * for a non-empty playlist. bindAnimPlayer seeks that player to the screen's index and attaches it
 * to a view, playAnim starts it, and clear releases both players. Before the first initialize both
 * maps are empty, so binding or playing finds no screen and does nothing.
 */
package skin.editor.minecraft.core.coordinator.onboarding

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenId
import skin.editor.minecraft.core.coordinator.onboarding.res.OnboardingScreenRes
import skin.editor.minecraft.core.extensions.getRawResUri

class OnboardingAnimManager(private val context: Context) {
    /**
     * Screen id to its item index in firstMediaItemList, used as the seek target when the screen
     * is bound.
     */
    private val firstPlayerPositionMap = mutableMapOf<OnboardingScreenId, Int>()
    /**
     * Same role as the first map, but indexes into secondMediaItemList.
     */
    private val secondPlayerPositionMap = mutableMapOf<OnboardingScreenId, Int>()
    private val firstMediaItemList = mutableListOf<MediaItem>()
    private val secondMediaItemList = mutableListOf<MediaItem>()
    private var firstPlayer: ExoPlayer? = null
    private var secondPlayer: ExoPlayer? = null

    fun initialize(ids: List<OnboardingScreenId>) {
        firstMediaItemList.clear()
        secondMediaItemList.clear()

        // Only StartV1Anim and PaywallBase screens get an animation; other screens are skipped, so
        // later calls for them return early.
        for (onbScreenId in ids) {
            when (val screenRes = onbScreenId.screenRes) {
                is OnboardingScreenRes.StartV1Anim -> {
                    addAnimMediaItem(onbScreenId, screenRes.anim)
                }

                is OnboardingScreenRes.PaywallBase -> {
                    addAnimMediaItem(onbScreenId, screenRes.anim)
                }

                else -> {}
            }
        }

        initPlayers()
    }

    private fun initPlayers() {
        firstPlayer = buildPlayer(firstMediaItemList)
        secondPlayer = buildPlayer(secondMediaItemList)
    }

    private fun buildPlayer(mediaItemList: List<MediaItem>): ExoPlayer? {
        // The field for an empty playlist stays null, so every ?. call on that player does
        // nothing.
        if (mediaItemList.isEmpty()) return null

        return ExoPlayer.Builder(context).build().apply {
            addMediaItems(mediaItemList)
            // Each item loops on its own instead of advancing to the next screen's animation.
            repeatMode = Player.REPEAT_MODE_ONE
            // Starts loading media now, so a later play call works without a separate prepare.
            prepare()
        }
    }

    // Alternates animations between the two players so neighbouring screens use different players
    private fun addAnimMediaItem(onbScreenId: OnboardingScreenId, rawRes: Int) {
        // Equal sizes send the item to the first list, so screens A, B, C land at first[0],
        // second[0], first[1].
        if (firstMediaItemList.size == secondMediaItemList.size) {
            firstPlayerPositionMap[onbScreenId] = firstMediaItemList.size
            firstMediaItemList.add(MediaItem.fromUri(rawRes.getRawResUri()))
        } else {
            secondPlayerPositionMap[onbScreenId] = secondMediaItemList.size
            secondMediaItemList.add(MediaItem.fromUri(rawRes.getRawResUri()))
        }
    }

    fun clear() {
        firstMediaItemList.clear()
        secondMediaItemList.clear()
        // The players are released and then nulled, so any later call on them is a no-op until
        // initialize builds new ones.
        firstPlayer?.release()
        secondPlayer?.release()
        firstPlayer = null
        secondPlayer = null
    }

    fun bindAnimPlayer(screenId: OnboardingScreenId, playerView: PlayerView?) {
        val animPlayer = getAnimPlayer(screenId) ?: return
        when (animPlayer) {
            AnimPlayer.FIRST -> {
                // The !! holds because getAnimPlayer found the key in this same map; seeking to
                // position 0 restarts that screen's animation.
                firstPlayer?.seekTo(firstPlayerPositionMap[screenId]!!, 0)
                playerView?.player = firstPlayer
            }
            AnimPlayer.SECOND -> {
                secondPlayer?.seekTo(secondPlayerPositionMap[screenId]!!, 0)
                playerView?.player = secondPlayer
            }
        }
    }

    fun removeAnimPlayer(playerView: PlayerView?) {
        // Only detaches the view; the player stays alive and can be bound to another view.
        playerView?.player = null
    }

    fun playAnim(screenId: OnboardingScreenId) {
        val animPlayer = getAnimPlayer(screenId) ?: return
        when (animPlayer) {
            AnimPlayer.FIRST -> firstPlayer?.play()
            AnimPlayer.SECOND -> secondPlayer?.play()
        }
    }

    /**
     * Both are paused because no screen id is passed to pick one player.
     */
    fun pauseAnim() {
        firstPlayer?.pause()
        secondPlayer?.pause()
    }

    /**
     * The first map is checked first, so a screen present in both maps resolves to the first
     * player.
     */
    private fun getAnimPlayer(screenId: OnboardingScreenId): AnimPlayer? {
        return when {
            firstPlayerPositionMap.containsKey(screenId) -> AnimPlayer.FIRST
            secondPlayerPositionMap.containsKey(screenId) -> AnimPlayer.SECOND
            else -> null
        }
    }

    enum class AnimPlayer {
        FIRST,
        SECOND,
    }
}
