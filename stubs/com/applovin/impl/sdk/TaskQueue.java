/* Stand-in for the AppLovin ad SDK (an ad service, not rebuilt): its task queues. */
package com.applovin.impl.sdk;

import android.os.Handler;
import android.os.Looper;

class TaskQueue
{
    void a(au task, ae queue)
    {
        if (queue == ae.MAIN)
        {
            new Handler(Looper.getMainLooper()).post(task);
        } else
        {
            new Thread(task, task.name).start();
        }
    }
}
