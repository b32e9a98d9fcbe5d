// Stand-in for the builder's stats server: records the downloads that apps register with a SOAP addDownload.
package example.builder.stats;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatsServer
{

	private HttpServer server;
	private List<String> downloads = Collections.synchronizedList(new ArrayList<String>());

	public void start(int port) throws IOException
	{
		this.server = HttpServer.create(new InetSocketAddress(port), 0);
		this.server.createContext("/ws/server.php", new HttpHandler() //$NON-NLS-1$
		{
			@Override
			public void handle(HttpExchange exchange) throws IOException
			{
				String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8"); //$NON-NLS-1$
				String idApp = field(body, "idApp"); //$NON-NLS-1$
				int code = 400;
				if ("POST".equals(exchange.getRequestMethod()) && "addDownload".equals(exchange.getRequestHeaders().getFirst("SOAPAction")) && idApp != null) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				{
					String download = idApp + " " + field(body, "versionApp"); //$NON-NLS-1$ //$NON-NLS-2$
					StatsServer.this.downloads.add(download);
					System.out.println("addDownload " + download); //$NON-NLS-1$
					code = 200;
				}
				exchange.sendResponseHeaders(code, -1);
				exchange.close();
			}
		});
		this.server.start();
	}

	public void stop()
	{
		this.server.stop(0);
	}

	// each download as "idApp versionApp"
	public List<String> getDownloads()
	{
		return this.downloads;
	}

	private static String field(String body, String name)
	{
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(body); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return m.find() ? m.group(1) : null;
	}

	public static void main(String[] args) throws IOException
	{
		new StatsServer().start(80);
	}

}
