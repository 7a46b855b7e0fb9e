package com.evvaro.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The stand-in server's data (part of the stand-in for the app's server, see StandInServer): the
 * lists of records read from the seed file (users, cars, policies, claims, messages, offers,
 * member cards, repair orders, parts, leasable vehicles, plates, track points, ...), kept in memory
 * as JSON objects whose keys are the field names the app's beans read. Dates are kept as
 * "yyyy/MM/dd HH:mm:ss", a form that both the app's new Date(String) and its split(" ") readers take.
 */
public class DataStore {
    public static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";
    private static final String[] DATE_INPUTS = {
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd",
            "yyyy年MM月dd日 HH:mm:ss", "yyyy年MM月dd日 HH:mm", "yyyy年MM月dd日 HH时", "yyyy年MM月dd日"};

    private final JsonObject data;

    public DataStore(File file) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The named list; an absent one is created empty. */
    public JsonArray list(String name) {
        JsonArray array = data.getAsJsonArray(name);
        if (array == null) {
            array = new JsonArray();
            data.add(name, array);
        }
        return array;
    }

    /** The records of a list whose field equals value (compared as text). */
    public List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (str(e.getAsJsonObject(), key).equals(value == null ? "" : value)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first record whose field equals value, or null. */
    public JsonObject first(String name, String key, String value) {
        List<JsonObject> found = where(name, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record with the next free id and returns it. */
    public JsonObject add(String name, JsonObject record) {
        int max = 0;
        for (JsonElement e : list(name)) {
            max = Math.max(max, num(e.getAsJsonObject(), "id"));
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("id", max + 1);
        for (String key : record.keySet()) {
            stored.add(key, record.get(key));
        }
        list(name).add(stored);
        return stored;
    }

    /** A field as text; "" when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A field as a whole number; 0 when absent or not a number. */
    public static int num(JsonObject o, String key) {
        return (int) dnum(o, key);
    }

    public static double dnum(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    public static String now() {
        return format(new Date());
    }

    /**
     * Reads a date the app sends: epoch seconds or milliseconds, "yyyy-MM-dd HH:mm[:ss]",
     * "yyyy/MM/dd ...", the same with 年月日, or a date only. Null when it is none of these.
     */
    public static Date parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String s = text.trim();
        if (s.matches("\\d{10}")) {
            return new Date(Long.parseLong(s) * 1000L);
        }
        if (s.matches("\\d{12,13}")) {
            return new Date(Long.parseLong(s));
        }
        for (String pattern : DATE_INPUTS) {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s, pos);
            if (d != null && pos.getIndex() == s.length()) {
                return d;
            }
        }
        return null;
    }

    /** A date the app sent, in the stored form; text that is no date stays as it is. */
    public static String normDate(String text) {
        Date d = parseDate(text);
        return d == null ? (text == null ? "" : text) : format(d);
    }
}
