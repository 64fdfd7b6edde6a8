// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): remembers the players
// that started playing so they can all be released at once.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class GSYVideoManager {
    private static final Map<StandardGSYVideoPlayer, Boolean> players =
            Collections.synchronizedMap(new WeakHashMap<StandardGSYVideoPlayer, Boolean>());

    /** Called by a player when it starts playing. */
    public static void onPlayerStarted(StandardGSYVideoPlayer player) {
        players.put(player, Boolean.TRUE);
    }

    public static void releaseAllVideos() {
        ArrayList<StandardGSYVideoPlayer> list;
        synchronized (players) {
            list = new ArrayList<>(players.keySet());
            players.clear();
        }
        for (StandardGSYVideoPlayer player : list) {
            player.release();
        }
    }
}
