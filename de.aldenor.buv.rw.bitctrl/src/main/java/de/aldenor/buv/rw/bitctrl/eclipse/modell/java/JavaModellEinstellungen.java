/*
 * Stores a list of named, timestamped objects of type T as one JSON string with Gson, and reads it
 * back. The base class drives loading and saving through the protected hooks here, while the two
 * Internal methods convert between the list of Named wrappers and the string. Each entry records
 * the runtime class name of its object, and reading resolves that name against the classes in
 * contextClasses, so every class that can appear must be registered before loading.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.java;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.ModellEinstellungen;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.java.storage.Named;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.java.storage.NamedObjectList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JavaModellEinstellungen<T> extends ModellEinstellungen<Named, T> {

  private static final long serialVersionUID = 1L;

  /**
   * Gson adapter that writes a Named as an object with type, properties, name and
   * lastModification, and reads it back, choosing the class for properties by the stored type
   * name.
   */
  private static class NamedObjectAdapter implements
                                          JsonSerializer<Named>,
                                          JsonDeserializer<Named> {

    /**
     * Maps a name as given by Class.getName() to the class used to deserialize properties; a
     * second registration under the same name replaces the first.
     */
    private final Map<String, Class<?>> typeRegistry;

    public NamedObjectAdapter() {
      typeRegistry = new HashMap<>();
    }

    public void registerType(final String typeName, final Class<?> type) {
      typeRegistry.put(typeName, type);
    }

    @Override
    public JsonElement serialize(final Named wrapper, final Type typeOfSrc,
                                 final JsonSerializationContext context) {
      final JsonObject jsonObject = new JsonObject();

      // The runtime class, not T, is recorded, so an object of a subclass of T is stored under the
      // subclass name and loads only if that subclass is registered too.
      final String typeName = wrapper.getObject().getClass().getName();
      jsonObject.addProperty("type", typeName);
      jsonObject.add("properties", context.serialize(wrapper.getObject()));

      jsonObject.addProperty("name", wrapper.getName());
      // Stored as milliseconds since the epoch and turned back into a Date on reading.
      jsonObject.addProperty("lastModification", wrapper.getLastModification().getTime());

      return jsonObject;
    }

    @Override
    public Named deserialize(final JsonElement json, final Type typeOfT,
                             final JsonDeserializationContext context) throws JsonParseException {
      final JsonObject jsonObject = json.getAsJsonObject();

      final String typeName = jsonObject.get("type").getAsString();
      final JsonElement properties = jsonObject.get("properties");

      final Class<?> clazz = typeRegistry.get(typeName);
      // An unregistered name aborts the whole read; getModellEinstellungenInternal catches it and
      // passes it to handleReadError.
      if (clazz == null) {
        throw new JsonParseException("Unbekannter Typ: " + typeName);
      }

      final Named result = new Named();
      result.setObject(context.deserialize(properties, clazz));
      result.setName(jsonObject.get("name").getAsString());
      result.setLastModification(new Date(jsonObject.get("lastModification").getAsLong()));

      return result;
    }
  }

  private final List<Class<?>> contextClasses;

  public JavaModellEinstellungen(final Class<T> type) {
    super(type);

    contextClasses = new ArrayList<>();
    // NamedObjectList is registered so the outer wrapper can be resolved by name, and the model
    // type so entries holding a T can be read.
    addContextClass(NamedObjectList.class);
    addContextClass(type);
  }

  /**
   * Takes effect on the next load or save, because createAdapter rebuilds the registry from this
   * list on every call.
   */
  public void addContextClass(final Class<?> clazz) {
    contextClasses.add(clazz);
  }

  @SuppressWarnings({ "unchecked" })
  @Override
  protected T getObject(final Named named) {
    return (T) named.getObject();
  }

  @Override
  protected void setObject(final Named named, final T object) {
    named.setObject(object);
  }

  @Override
  protected String getName(final Named named) {
    return named.getName();
  }

  @Override
  protected void setName(final Named named, final String name) {
    named.setName(name);
  }

  @Override
  protected void setLastModification(final Named named, final Date lastModification) {
    named.setLastModification(lastModification);
  }

  @Override
  protected Date getLastModification(final Named named) {
    return named.getLastModification();
  }

  @Override
  protected Named createStorage() {
    return new Named();
  }

  @Override
  protected List<Named> getModellEinstellungenInternal(final String param) {
    if (param != null) {
      try {
        final Gson gson = new GsonBuilder().registerTypeAdapter(Named.class, createAdapter())
                                           .create();

        final NamedObjectList namedObjectList = gson.fromJson(param, NamedObjectList.class);
        return namedObjectList.getContents();
      } catch (final Exception ex) {
        // Every failure ends here, including an unknown type name; if handleReadError returns, the
        // caller gets an empty list rather than a partial one.
        handleReadError(ex, null);
      }
    }
    return new ArrayList<>();
  }

  @Override
  protected String saveModellEinstellungenInternal(final List<Named> contents) {
    // Entries without an object are removed in place, so the caller's list changes as well;
    // serialize reads the object's class and could not handle them.
    final Iterator<Named> iterator = contents.iterator();
    while (iterator.hasNext()) {
      final Named next = iterator.next();
      if (next.getObject() == null) {
        iterator.remove();
      }
    }

    try {
      final NamedObjectList namedObjectList = new NamedObjectList();
      namedObjectList.setContents(contents);

      final Gson gson = new GsonBuilder().registerTypeAdapter(Named.class, createAdapter())
                                         .create();

      return gson.toJson(namedObjectList);
    } catch (final Exception ex) {
      handleWriteError(ex, null);
      // Unlike reading, a write failure is not swallowed: after handleWriteError it is rethrown
      // unchecked.
      throw new IllegalStateException(ex);
    }
  }

  private NamedObjectAdapter createAdapter() {
    final NamedObjectAdapter adapter = new NamedObjectAdapter();
    adapter.registerType(Named.class.getName(), Named.class);
    for (final Class<?> c : contextClasses) {
      adapter.registerType(c.getName(), c);
    }
    return adapter;
  }
}
