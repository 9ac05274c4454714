// Stands in for Eclipse: starts Equinox, installs the plug-in's bundle and starts it.
package app.plugin;

import java.io.File;
import java.util.Map;
import java.util.ServiceLoader;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public class Host {

	public static Bundle start() throws Exception {
		// The first FrameworkFactory found builds the framework; the extra system package exports
		// org.eclipse.ui.plugin from the class path, and storage under target/osgi is wiped only
		// on first init.
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(Map.of(
				"org.osgi.framework.system.packages.extra", "org.eclipse.ui.plugin",
				"org.osgi.framework.storage", "target/osgi",
				"org.osgi.framework.storage.clean", "onFirstInit"));
		framework.start();
		// A reference: URL installs target/classes in place, so the classes must be compiled
		// before start is called.
		Bundle bundle = framework.getBundleContext().installBundle("reference:" + new File("target/classes").toURI());
		bundle.start();
		return bundle;
	}

	public static void main(String[] args) throws Exception {
		Bundle bundle = start();
		System.out.println(bundle.loadClass("app.plugin.PluginActivator").getMethod("getPluginId").invoke(null));
		// Bundle 0 is the system bundle, which is the Framework itself; waitForStop(0) waits with
		// no timeout.
		Framework framework = (Framework) bundle.getBundleContext().getBundle(0);
		framework.stop();
		framework.waitForStop(0);
	}
}
