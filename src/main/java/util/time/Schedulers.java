/*
 * Holds two shared task pools, created once when the class loads.
 */
package util.time;

import tasks.TaskPool;

public abstract class Schedulers
{
    public static final TaskPool fastPool = new TaskPool(4);
    public static final TaskPool slowPool = new TaskPool(5);
}
