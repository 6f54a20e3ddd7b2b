/*
 * Handles each message by posting a DispatchTask to the FileStore through TaskScheduler.post. The
 * task's code is chosen from this dispatcher's kind, and the task receives both the dispatcher and
 * the message.
 */
package app.ads.tasks;

import app.runtime.TaskScheduler;
import storage.FileStore;

public final class MessageDispatcher implements MessageHandler {
    public final int kind;
    public final FileStore handler;

    public MessageDispatcher(FileStore handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void dispatch(ConfigHolder message) {
        // Kinds 0 to 7 map to codes 19 to 26 (kind 3 gives 22), and any other kind, negatives
        // included, gives 27.
        switch (kind) {
            case 0: TaskScheduler.post(handler, new DispatchTask(19, this, message)); break;
            case 1: TaskScheduler.post(handler, new DispatchTask(20, this, message)); break;
            case 2: TaskScheduler.post(handler, new DispatchTask(21, this, message)); break;
            case 3: TaskScheduler.post(handler, new DispatchTask(22, this, message)); break;
            case 4: TaskScheduler.post(handler, new DispatchTask(23, this, message)); break;
            case 5: TaskScheduler.post(handler, new DispatchTask(24, this, message)); break;
            case 6: TaskScheduler.post(handler, new DispatchTask(25, this, message)); break;
            case 7: TaskScheduler.post(handler, new DispatchTask(26, this, message)); break;
            default: TaskScheduler.post(handler, new DispatchTask(27, this, message)); break;
        }
    }
}
