/*
 * Runs a Task's task() on a shared background thread and then its update() on the main thread,
 * optionally after a delay and repeating every period milliseconds. runTask stops any earlier run,
 * stores the period, marks the task running and posts its starter to the main-thread handler.
 * starter hands task() to the executor only when a subclass overrides it; the follow-up post then
 * runs finisher, which calls update() and reposts starter while the period is positive. The
 * handler and executor are created lazily and shared by all tasks, and a generation counter bumped
 * by stop() lets work queued by a cancelled or restarted run drop out.
 */
package com.brirevel.sunrunframwork.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定时任务: Task.task() 在后台线程执行, 之后 Task.update() 在主线程执行; 可延时、可按周期重复
 */
public class AHandler {
    private static Handler handler;
    private static ExecutorService executor;

    /**
     * Synchronized so that first calls from the main and background threads build only one handler
     * bound to the main looper.
     */
    static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Single thread for every task, so background parts of different tasks run one after another
     * and a slow task() delays the rest.
     */
    static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static void runTask(Task task) {
        runTask(task, 0, 0);
    }

    public static void runTask(Task task, long delay) {
        runTask(task, delay, 0);
    }

    /**
     * @param delay  首次执行前的延时(毫秒)
     * @param period 大于0时每隔period毫秒重复, 直到取消
     */
    public static void runTask(Task task, long delay, long period) {
        if (task == null) {
            return;
        }
        // Removes pending posts and bumps the generation, so work left over from an earlier run of
        // this task is discarded instead of running alongside the new one.
        task.stop();
        task.period = period;
        task.running = true;
        // A negative delay is clamped, so -5 posts at once just like 0.
        getHandler().postDelayed(task.starter, Math.max(0, delay));
    }

    /**
     * 取消任务(调用task.cancel()), task为null时不做处理
     */
    public static void cancel(Task task) {
        if (task != null) {
            task.cancel();
        }
    }

    public static class Task {
        /**
         * Volatile because it is read on the executor thread and written on the main thread.
         */
        private volatile boolean running;
        /**
         * Raised by each stop(); callbacks that captured an older value skip their work, which
         * covers runnables already handed to the executor or posted anonymously, where
         * removeCallbacks cannot reach them.
         */
        private volatile int generation;
        private long period;

        final Runnable starter = new Runnable() {
            @Override
            public void run() {
                if (!running) {
                    return;
                }
                if (hasBackgroundWork()) {
                    // Captured at dispatch, so the background and follow-up steps can tell whether
                    // the task was stopped or restarted meanwhile.
                    final int gen = generation;
                    getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again here because the task may be cancelled while this
                            // runnable waits in the executor queue behind other tasks.
                            if (!running || gen != generation) {
                                return;
                            }
                            task();
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the generation is checked here; finisher checks running
                                    // itself.
                                    if (gen == generation) {
                                        finisher.run();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    finisher.run();
                }
            }
        };

        private final Runnable finisher = new Runnable() {
            @Override
            public void run() {
                if (!running) {
                    return;
                }
                // A one-shot task is marked finished before update(), so isRun() already reads
                // false inside update().
                if (period <= 0) {
                    running = false;
                }
                update();
                // Rechecked because update() may cancel the task; the next run is posted after
                // update() returns, so a period of 1000 with a 300 ms task() gives starts roughly
                // 1300 ms apart or more.
                if (running && period > 0) {
                    getHandler().postDelayed(starter, period);
                }
            }
        };

        /**
         * 只有子类重写了task()时才切到后台线程, 否则直接在主线程执行update()
         */
        private boolean hasBackgroundWork() {
            try {
                // getMethod finds the public task() of the runtime class, whose declaring class
                // differs from Task only when some subclass overrides it; an anonymous subclass
                // overriding just update() stays on the main thread.
                return getClass().getMethod("task").getDeclaringClass() != Task.class;
            } catch (NoSuchMethodException e) {
                // If the lookup fails, the background path is taken.
                return true;
            }
        }

        /**
         * 后台线程中执行
         */
        public void task() {
        }

        /**
         * 主线程中执行
         */
        public void update() {
        }

        /**
         * 停止任务, 返回任务此前是否在运行
         */
        public boolean cancel() {
            // Read before stop() clears the flag.
            boolean wasRunning = running;
            stop();
            return wasRunning;
        }

        void stop() {
            generation++;
            running = false;
            Handler h = getHandler();
            h.removeCallbacks(starter);
            h.removeCallbacks(finisher);
        }

        public boolean isRun() {
            return running;
        }
    }
}
