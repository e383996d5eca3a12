/*
 * Wraps one shared Jackson ObjectMapper behind static helpers that turn objects into JSON text and
 * turn JSON text or streams back into objects, lists, string maps or trees. The static block
 * configures the mapper once when the class loads, so every helper uses the same settings: unknown
 * properties are ignored, null fields are left out, and dates are written as UTC text. Jackson
 * failures are rethrown wrapped in RuntimeException. Arrays given to toJson do not go through
 * Jackson; arrayToJson builds the object by hand from key/value pairs.
 */
package br.com.belrelia.propz.api.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.io.JsonStringEncoder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class JsonParser {

    /**
     * Every helper shares this mapper, so all configuration happens in the static block before any
     * use.
     */
    private final static ObjectMapper mapper = new ObjectMapper();

    static {
        // JSON may carry fields the target class lacks without the read failing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // With timestamps disabled, dates are written as text in this pattern; the literal 'Z'
        // matches because the next line fixes the time zone to UTC.
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        mapper.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String toJson(Object value) {
        try {
            if (value == null) {
                // A null value gives an empty object rather than the text null.
                return "{}";
            } else if (value.getClass().isArray()) {
                // An array is read as alternating keys and values, not as a JSON array; e.g. {"a",
                // 1} becomes {"a":"1"}.
                return JsonParser.arrayToJson((Object[]) value);
            } else {
                return mapper.writeValueAsString(value);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static <T> T fromJson(Class<T> clazz, String json) {
        try {
            // Null or empty text gives null instead of a parse error.
            if (json == null || json.isEmpty()) {
                return null;
            } else {
                return mapper.readValue(json, clazz);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static <T> T fromJson(Class<T> clazz, InputStream ins) {
        try {
            return mapper.readValue(ins, clazz);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static <T> List<T> listFromJson(Class<T> clazz, String json) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        } else {
            try {
                // The list type is built at runtime because List<T> cannot be passed as a class;
                // empty input gives a new empty list, not null.
                return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    // builds a flat JSON object from alternating key/value elements, all values as strings
    public static String arrayToJson(Object... array) {
        // An odd count would leave the last key without a value.
        if (array.length % 2 != 0) {
            throw new RuntimeException("Number of elements cannot be odd in array-to-json conversion");
        }
        String chave = null;
        // Starting at -1 makes the first increment 0, so even positions are keys and odd positions
        // are values.
        int index = -1;
        int pairs = 0;
        StringBuilder json = new StringBuilder();
        json.append("{");
        for (Object obj : array) {
            index++;
            if (index % 2 == 0) {
                chave = obj.toString();
            } else {
                // pairs counts values already written, so a comma goes before every pair except
                // the first.
                if (pairs > 0) {
                    json.append(",");
                }
                // quoteAsString escapes quotes, backslashes and control characters; trace: ("id",
                // 5, "n", null) gives {"id":"5","n":"null"}, since String.valueOf turns null into
                // the text null.
                json.append("\"").append(JsonStringEncoder.getInstance().quoteAsString(chave)).append("\"");
                json.append(":");
                json.append("\"").append(JsonStringEncoder.getInstance().quoteAsString(String.valueOf(obj))).append("\"");
                pairs++;
            }
        }
        json.append("}");
        return json.toString();
    }
    /**
     * Reads a flat JSON object into a LinkedHashMap that keeps the key order of the text; the
     * anonymous TypeReference carries the String,String type to Jackson. Null or empty text gives
     * an empty map.
     */
    public static Map<String, String> map(String json) {
        if (json == null || json.isEmpty()) {
            return new LinkedHashMap<>();
        } else {
            TypeReference<LinkedHashMap<String,String>> typeRef = new TypeReference<LinkedHashMap<String,String>>() {};
            try {
                return mapper.readValue(json, typeRef);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * Gives Jackson's tree model, for reading JSON without a target class.
     */
    public static JsonNode jsonNode(String json) {
        try {
            return mapper.readTree(json);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
