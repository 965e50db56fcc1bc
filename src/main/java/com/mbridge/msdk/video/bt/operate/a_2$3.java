/*
 * Runnable that writes a campaign into the object j.a builds from c.m().c(), then passes the
 * campaign and its unit id to the enclosing a_2 through access$20000. Any Throwable is caught and
 * logged under the tag OperateViews.
 */
package com.mbridge.msdk.video.bt.operate;

import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.db.j;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.ad;

final class a_2$3 implements Runnable {
    final CampaignEx val$a;
    final /* synthetic */ a_2 this$0;

    a_2$3(a_2 operateViews, CampaignEx campaignEx) {
        this.this$0 = operateViews;
        this.val$a = campaignEx;
    }

    @Override
    public final void run() {
        try {
            j campaignStorage = j.a(g.a(com.mbridge.msdk.foundation.controller.c.m().c()));
            if (campaignStorage != null) {
                // An id that b reports as present is passed to a by id. Any other id gets a new
                // record holding the id, fca, fcb, the fixed values 0 and 1, and the current time.
                if (campaignStorage.b(this.val$a.getId())) {
                    campaignStorage.a(this.val$a.getId());
                } else {
                    com.mbridge.msdk.foundation.entity.g record = new com.mbridge.msdk.foundation.entity.g();
                    record.a(this.val$a.getId());
                    record.b(this.val$a.getFca());
                    record.c(this.val$a.getFcb());
                    record.a(0);
                    record.d(1);
                    record.a(System.currentTimeMillis());
                    campaignStorage.a(record);
                }
            }
            // Runs even when j.a returned null, but not if any step above threw.
            a_2.access$20000(this.this$0, this.val$a.getCampaignUnitId(), this.val$a);
        } catch (Throwable th) {
            ad.b("OperateViews", th.getMessage(), th);
        }
    }
}
