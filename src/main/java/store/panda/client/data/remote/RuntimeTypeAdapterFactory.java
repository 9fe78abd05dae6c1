/*
 * Gson type-adapter factory for polymorphic reading. registerSubtype fills a label-to-class map,
 * and create, which Gson calls per requested type, turns that map into delegate adapters for the
 * base type. The returned adapter parses each JSON value into a tree, reads the label from the
 * configured field and hands the whole tree to the matching delegate. Registration should finish
 * before Gson first asks for the base type, since create copies the map at that moment and later
 * entries are not seen by an adapter already made.
 */
package store.panda.client.data.remote;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Фабрика адаптеров, выбирающая подтип по значению поля typeFieldName.
 * Для незарегистрированных меток используется defaultType. Запись не поддерживается.
 *
 * @param <T> Базовый тип
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    private final Class<?> defaultType;
    /**
     * LinkedHashMap keeps registration order. Keys stay unique because registerSubtype rejects a
     * repeated label.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, Class<?> defaultType, String typeFieldName) {
        // The base type and the field name are required; defaultType is taken as given.
        if (typeFieldName == null || baseType == null) {
            throw new NullPointerException();
        }
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.defaultType = defaultType;
    }

    /**
     * Создает новый runtime тип адаптер заданный typeFieldName.
     */
    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, Class<?> defaultType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, defaultType, typeFieldName);
    }

    /**
     * Зарегистрировать новый тип с typeFieldName = label.
     * Метки не должны повторяться.
     */
    @SuppressWarnings("UnusedReturnValue")
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (type == null || label == null) {
            throw new NullPointerException();
        }
        if (labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        labelToSubtype.put(label, type);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only the exact base class is handled. Returning null for subtypes and other types lets
        // Gson pick its usual adapters for them.
        if (type.getRawType() != baseType) {
            return null;
        }

        final Map<String, TypeAdapter<?>> labelToAdapter = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> e : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so reading a registered subtype does not loop
            // back into the label lookup.
            TypeAdapter<?> delegateAdapter = gson.getDelegateAdapter(this, TypeToken.get(e.getValue()));
            labelToAdapter.put(e.getKey(), delegateAdapter);
        }

        // Resolved once per create call and used for every label not found in the map.
        final TypeAdapter<?> defaultAdapter = gson.getDelegateAdapter(this, TypeToken.get(defaultType));

        // Wrapped in nullSafe, so a JSON null reads as null without reaching the label lookup.
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                // Reading the whole value into a tree first lets the label be found wherever it
                // sits among the fields. It also lets the same tree go to the chosen delegate.
                JsonElement jsonElement = Streams.parse(in);
                // getAsJsonObject requires a JSON object, so an array or a primitive fails here
                // before any label check.
                JsonElement labelJsonElement = jsonElement.getAsJsonObject().get(typeFieldName);
                if (labelJsonElement == null) {
                    throw new JsonParseException("cannot deserialize " + baseType
                            + " because it does not define a field named " + typeFieldName);
                }
                // A numeric label value such as 3 becomes the string "3", and it is matched
                // against registered labels in that form.
                String label = labelJsonElement.getAsString();
                // Example: with "card" registered and label "card", the card delegate reads the
                // tree; with label "other", defaultAdapter reads it instead.
                @SuppressWarnings("unchecked") // Registration requires that subtype extends T
                        TypeAdapter<R> adapter = labelToAdapter.containsKey(label) ? (TypeAdapter<R>) labelToAdapter.get(label) : (TypeAdapter<R>) defaultAdapter;
                if (adapter == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named "
                            + label + "; did you forget to register a subtype?");
                }
                return (R) adapter.fromJsonTree(jsonElement);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                // Any attempt to serialize the base type through this adapter fails at this point.
                throw new UnsupportedOperationException("write operation is not supported");
            }
        }.nullSafe();
    }
}
