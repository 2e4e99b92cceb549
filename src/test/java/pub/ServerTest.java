package pub;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import standin.Console;

/** Starts the plug-in on the stand-in server, as the README's console does, from a fresh plugins/Pub. */
abstract class ServerTest {
	static final Path FOLDER = Paths.get("plugins", "Pub");
	static Console console;

	static void start(String shopsYml) throws Exception
	{
		if (Files.exists(FOLDER))
		{
			try (Stream<Path> files = Files.walk(FOLDER))
			{
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		if (shopsYml != null)
		{
			Files.createDirectories(FOLDER);
			Files.write(FOLDER.resolve("shops.yml"), shopsYml.getBytes("UTF-8"));
		}
		console = new Console();
	}

	static void run(String... lines) throws Exception
	{
		for (String line : lines)
			console.handle(line);
	}

	static Player player(String name)
	{
		return Bukkit.getPlayer(name);
	}

	static String lastMessage(String name)
	{
		List<String> messages = player(name).getMessages();
		return messages.get(messages.size() - 1);
	}

	// Replaces text in a file under plugins/Pub, then has an admin reload the configs
	static void edit(String file, String from, String to) throws Exception
	{
		Path path = FOLDER.resolve(file);
		String text = new String(Files.readAllBytes(path), "UTF-8");
		Files.write(path, text.replace(from, to).getBytes("UTF-8"));
		run("join admin 0 *", "admin /pub reload");
	}
}
