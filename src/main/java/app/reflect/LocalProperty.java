package app.reflect;

import functions.DownloadUpdateListener;

public interface LocalProperty extends PropertyFlags, DownloadUpdateListener {
}
