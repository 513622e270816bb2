// Part of the backend stand-in (see Backend): the data, kept in memory between calls. Tables are
// lists of JSON objects by name, seeded from the seed file's top-level arrays (what the merchant
// side would have made); logins map a token to a user id; uploaded files are kept for /files/.
// Routes run while holding the store's lock; code outside a route should use these methods.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> logins = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private long lastId = 10000;

    /** An uploaded file. */
    public static final class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    static Store load(File seed) throws IOException {
        Store store = new Store();
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : root.entrySet()) {
                if (table.getValue().isJsonArray()) {
                    for (JsonElement row : table.getValue().getAsJsonArray()) {
                        store.table(table.getKey()).add(row.getAsJsonObject());
                        store.noteId(row.getAsJsonObject(), "id");
                        store.noteId(row.getAsJsonObject(), "userId");
                    }
                }
            }
        }
        return store;
    }

    private void noteId(JsonObject row, String field) {
        try {
            if (row.has(field)) {
                lastId = Math.max(lastId, Long.parseLong(row.get(field).getAsString()));
            }
        } catch (NumberFormatException ignored) {
            // Ids that are not numbers cannot clash with the numbers handed out here.
        }
    }

    /** The rows of a table (an empty table when there is none yet); changes to it are kept. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** A new id, above every id in the seed. */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** Adds the row, with a new "id" when it has none, and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId());
        }
        table(table).add(row);
        return row;
    }

    /** The rows matching the test, in table order (the same objects, so changes are kept). */
    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field has the value (compared as text), or null. */
    public synchronized JsonObject first(String table, String field, String value) {
        List<JsonObject> rows = where(table, row -> value != null && value.equals(text(row, field)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Removes the rows matching the test; returns how many went. */
    public synchronized int delete(String table, Predicate<JsonObject> test) {
        int before = table(table).size();
        table(table).removeIf(test);
        return before - table(table).size();
    }

    /** A field of a row as text, or null. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Logs the user in: a new token for the Authorization header. */
    public synchronized String login(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        logins.put(token, userId);
        return token;
    }

    /** The user a token belongs to, or null for an unknown token. */
    public synchronized String userIdOf(String token) {
        return logins.get(token);
    }

    /** Keeps an uploaded file; returns the url it is served at. */
    public synchronized String putFile(Backend backend, Call.Upload upload) {
        String name = nextId() + "-" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, new StoredFile(upload.contentType, upload.bytes));
        return backend.baseUrl() + "files/" + name;
    }

    synchronized StoredFile file(String name) {
        return files.get(name);
    }
}
