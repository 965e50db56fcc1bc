/*
 * Two static forwarders each hand their arguments unchanged to one call: finishing a scheduled
 * job, or setting gesture exclusion rects on a time bar.
 */
package kotlin.io.path

import android.app.job.JobParameters
import android.graphics.Rect
import io.bidmachine.media3.exoplayer.scheduler.PlatformScheduler
import io.bidmachine.media3.ui.DefaultTimeBar

public object `PathTreeWalk$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    public fun m(platformSchedulerService: PlatformScheduler.PlatformSchedulerService, jobParameters: JobParameters, z: Boolean) {
        // z is passed on as the reschedule flag.
        platformSchedulerService.jobFinished(jobParameters, z)
    }

    @JvmStatic
    public fun m(defaultTimeBar: DefaultTimeBar, list: List<Rect>) {
        defaultTimeBar.setSystemGestureExclusionRects(list)
    }
}
