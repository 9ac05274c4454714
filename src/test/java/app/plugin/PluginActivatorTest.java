/*
 * Starts the plug-in through Host and reaches PluginActivator only by reflection, so the class is
 * the one from the bundle's class loader. The test then checks the activator's static state after
 * a stop, a restart, and a stop call that fails.
 */
package app.plugin;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationTargetException;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class PluginActivatorTest {

	@Test
	public void hostStartsAndStopsPlugin() throws Exception {
		Bundle bundle = Host.start();
		Class<?> activator = bundle.loadClass("app.plugin.PluginActivator");
		assertEquals("app.plugin", activator.getMethod("getPluginId").invoke(null));
		assertEquals("I2urs", activator.getMethod("getLabel").invoke(null));
		activator.getMethod("setLabel", String.class).invoke(null, (Object) null);
		bundle.stop();
		assertNull(activator.getMethod("getInstance").invoke(null));
		assertEquals(2, ((int[]) activator.getMethod("getBuffer").invoke(null)).length);

		bundle.start();
		Object plugin = activator.getMethod("getInstance").invoke(null);
		try {
			// Calling stop with a null context must end in a NullPointerException, yet getInstance
			// must already return null.
			activator.getMethod("stop", BundleContext.class).invoke(plugin, (Object) null);
			fail();
		} catch (InvocationTargetException e) {
			assertTrue(e.getCause() instanceof NullPointerException);
			assertNull(activator.getMethod("getInstance").invoke(null));
		}
	}
}
