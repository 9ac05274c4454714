/*
 * Activates the Eclipse UI plug-in and holds static state shared by all callers: the running
 * instance, a label and an int buffer. The constructor publishes the instance and stop clears it,
 * so getInstance and getPluginId work only between construction and stop.
 */
package app.plugin;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class PluginActivator extends AbstractUIPlugin {
	
	//The shared instance 
	private static PluginActivator instance;
	private static int[] buffer;
	private static String label;
	
	static {
		// Runs once at class load, before any instance exists.
		setLabel("I2urs");
		if (getBuffer() != null) {
			setBuffer(new int[3]);
		}
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		String label = getLabel();
		// Cleared before super.stop, so later getInstance calls return null even if stopping
		// fails.
		instance = null;
		try {
			super.stop(context);
			if (label == null) {
				setBuffer(new int[2]);
			}
		} catch (Exception e) {
			// unwrap returns its argument, so the exception is rethrown unchanged.
			throw unwrap(e);
		}
	}
	
	/**
	 * Returns the shared instance.
	 *
	 * @return the shared instance of {@link PluginActivator}
	 */
	public static PluginActivator getInstance() {
		return instance;
	}
	
	/**
	 * Returns the plug-in ID.
	 *
	 * @return plug-in ID
	 */
	public static String getPluginId() {
		// Dereferences the shared instance, so this needs an activator that has been constructed
		// and not yet stopped.
		return getInstance().getBundle().getSymbolicName();
	}

	public PluginActivator() {
		super();
		instance = this;
	}

	public static void setBuffer(int[] buffer) {
		PluginActivator.buffer = buffer;
	}



	public static int[] getBuffer() {
		return buffer;
	}



	public static void setLabel(String label) {
		PluginActivator.label = label;
	}



	public static String getLabel() {
		return label;
	}
	
	private static Exception unwrap(Exception e) {
		return e;
	}

}
