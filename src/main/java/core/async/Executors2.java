/*
 * Two shared executors, built once at class initialization with constructor arguments 2 and 4.
 */
package core.async;

import androidx.appcompat.app.v0_2;

import executor.ModeExecutor;

public abstract class Executors2 {
    public static final ModeExecutor ioExecutor = new ModeExecutor(2);
    public static final v0_2 uiExecutor = new v0_2(4);
}
