/*
 * Converts objects to and from JSON with one Gson instance, reading from strings or files and
 * writing to files, by default under the context's files directory. Every path except
 * deserialize(String, Class) logs failures and returns null or nothing instead of throwing. The
 * file readers also return null for a missing file, and they close their reader on both the
 * success and the failure path.
 */
package com.code.data.utils;

import android.content.Context;

import logging.AppLogHolder;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.lang.reflect.Type;

import com.google.gson.internal.Primitives;

import com.google.gson.reflect.TypeToken;

public final class DataUtils {
    public static final DataUtilsCompanion Companion = new DataUtilsCompanion();
    private final Gson gson = new Gson();

    /**
     * Unlike the other readers, Gson exceptions from malformed JSON reach the caller here.
     */
    public final <T> T deserialize(String json, Class<T> type) {
        return this.gson.fromJson(json, type);
    }

    /**
     * Delegates to the catching String overload, so bad JSON gives null instead of an exception.
     */
    public final <T> T deserialize(String json, Type type) {
        return deserialize$data_release(json, type);
    }

    public final <T> T deserialize$data_release(Context context, String fileName, Class<T> clazz) {
        Reader reader = null;
        Object result;
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (!file.exists()) {
                return null;
            }
            reader = new FileReader(file);
            Object parsed = this.gson.fromJson(reader, TypeToken.get(clazz));
            // Primitives.wrap turns a primitive class such as int.class into Integer.class, so the
            // cast succeeds on the boxed value Gson returns.
            result = Primitives.wrap(clazz).cast(parsed);
        } catch (Throwable e) {
            // Failures are reported and yield null.
            try {
                AppLogHolder.logger.logError();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable e1) {
                        AppLogHolder.logger.logError();
                    }
                }
            }
            return null;
        }
        // Reached only after the try assigned reader, so it is non-null here.
        try {
            reader.close();
        } catch (Throwable e) {
            AppLogHolder.logger.logError();
        }
        return (T) result;
    }

    public final void serialize$data_release(Context context, Object obj, String fileName) {
        serialize$data_release(context, obj, new File(context.getFilesDir(), fileName));
    }

    public final void serialize$data_release(Context context, Object obj, File file) {
        Writer writer = null;
        try {
            // FileWriter truncates any existing file on open, so a failure during toJson leaves it
            // empty or partly written.
            writer = new FileWriter(file);
            // Serializing with the runtime class writes the fields of the actual subclass rather
            // than a declared type; a null obj throws here and is logged.
            Class<?> type = obj.getClass();
            try {
                this.gson.toJson(obj, type, this.gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        } catch (Throwable e) {
            AppLogHolder.logger.logError();
        } finally {
            if (writer != null) {
                try {
                    // close still runs when flush throws, and either failure is logged.
                    try {
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                } catch (Throwable e) {
                    AppLogHolder.logger.logError();
                }
            }
        }
    }

    public final <T> T deserialize$data_release(Context context, File file, Type type) {
        Reader reader = null;
        Object result;
        try {
            if (!file.exists()) {
                return null;
            }
            reader = new FileReader(file);
            result = this.gson.fromJson(reader, TypeToken.get(type));
        } catch (Throwable e) {
            try {
                AppLogHolder.logger.logError();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable e1) {
                        AppLogHolder.logger.logError();
                    }
                }
            }
            return null;
        }
        try {
            reader.close();
        } catch (Throwable e) {
            AppLogHolder.logger.logError();
        }
        return (T) result;
    }

    /**
     * Any Throwable, including one from a null jsonString, is logged and gives null.
     */
    public final <T> T deserialize$data_release(String jsonString, Type type) {
        try {
            return (T) this.gson.fromJson(new StringReader(jsonString), TypeToken.get(type));
        } catch (Throwable e) {
            AppLogHolder.logger.logError();
            return null;
        }
    }
}
