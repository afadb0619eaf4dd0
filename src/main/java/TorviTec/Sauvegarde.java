/*
 * Reads and writes menus and the plugin's language texts as UTF-8 JSON through Gson. Menu files
 * pass through the ICONES factory so that each Case comes back as its own class; loadMenu then
 * calls loadPere on the root category, stores the menu in Principal._menus under the file's name
 * and registers its command. The texts fall back to Principal's defaults when the file is missing
 * or parses to nothing. IOExceptions are printed rather than thrown.
 */
package TorviTec;

import WelraTro.Lang;

import BraveNex.Principal;

import Shops.Icones.Case;
import Shops.Menu;
import Shops.MenuInstanceCreator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Sauvegarde et chargement des menus (Menus/<menu>.json) et des textes du plugin (Config.json).
 */
public class Sauvegarde {

	/**
	 * Chaque icone est écrite avec sa classe, pour être relue comme elle-même (Categorie, ShopCategorie, RetourBouton...).
	 */
	private static final TypeAdapterFactory ICONES = new TypeAdapterFactory() {
		@Override
		public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
			// Returning null leaves every type that is not a Case to Gson's other adapters.
			if (!Case.class.isAssignableFrom(type.getRawType()))
				return null;
			TypeAdapterFactory factory = this;
			return new TypeAdapter<T>() {
				@Override
				public void write(JsonWriter out, T icone) throws IOException {
					if (icone == null) {
						out.nullValue();
						return;
					}
					JsonObject objet = new JsonObject();
					objet.addProperty("classe", icone.getClass().getName());
					// For example, a ShopCategorie becomes {"classe": its class name, "donnees":
					// its fields}. The delegate skips this factory, so the fields are written by
					// Gson's ordinary adapter without looping back here, while Case fields nested
					// inside are wrapped again.
					objet.add("donnees", delegate(icone.getClass()).toJsonTree(icone));
					gson.toJson(objet, out);
				}

				@SuppressWarnings("unchecked")
				@Override
				public T read(JsonReader in) throws IOException {
					// The whole element is parsed first because the class name must be known
					// before the data can be decoded.
					JsonElement element = new JsonParser().parse(in);
					if (element.isJsonNull())
						return null;
					try {
						// An unknown class name is rethrown as an IOException.
						Class<?> classe = Class.forName(element.getAsJsonObject().get("classe").getAsString());
						return (T) (delegate(classe).fromJsonTree(element.getAsJsonObject().get("donnees")));
					} catch (ClassNotFoundException e) {
						throw new IOException(e);
					}
				}

				@SuppressWarnings("unchecked")
				private TypeAdapter<Object> delegate(Class<?> classe) {
					return (TypeAdapter<Object>) gson.getDelegateAdapter(factory, TypeToken.get(classe));
				}
			};
		}
	};

	private static String nomMenu(File f) {
		// For example, "outils.json" gives "outils"; every ".json" in the name is removed, not
		// only the last one.
		return f.getName().replace(".json", "");
	}

	public static void saveMenu(File f) {
		Gson gson = new GsonBuilder().registerTypeAdapterFactory(ICONES).setPrettyPrinting().disableHtmlEscaping().create();
		try (Writer writer = Files.newBufferedWriter(f.toPath(), StandardCharsets.UTF_8)) {
			// The menu is looked up by file name, so a file with no matching key in
			// Principal._menus gets the JSON text null.
			gson.toJson(Principal._menus.get(nomMenu(f)), writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void loadMenu(File f) {
		String nom = nomMenu(f);
		Gson gson = new GsonBuilder().registerTypeAdapterFactory(ICONES).registerTypeAdapter(Menu.class, new MenuInstanceCreator(nom)).create();
		try (Reader reader = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
			Menu menu = gson.fromJson(reader, Menu.class);
			menu.getCategoriePrincipal().loadPere();
			Principal._menus.put(nom, menu);
			Menu.register(menu.getCommande(), Principal.getPlugin());
		} catch (IOException | ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}

	public static void saveConfig(File f) {
		try (Writer writer = Files.newBufferedWriter(f.toPath(), StandardCharsets.UTF_8)) {
			new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(Principal.getLangue(), Lang.class, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void loadConfig(File f) {
		Lang langue = null;
		if (f.exists()) {
			try (Reader reader = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
				// Gson gives null for an empty file, which then takes the default branch below.
				langue = new Gson().fromJson(reader, Lang.class);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (langue == null) {
			Principal.setDefaultLangue();
			return;
		}
		langue.fixUpdate();
		Principal.setLangue(langue);
	}
}
