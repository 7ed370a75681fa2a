// Stand-in for Forge's EventBus: delivers each posted event to every registered @SubscribeEvent
// method whose parameter type accepts it.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

	private final List<Object> targets = new ArrayList<Object>();
	private final List<Method> methods = new ArrayList<Method>();

	public void register(Object target) {
		if (this.targets.contains(target)) {
			return;
		}
		for (Method method : target.getClass().getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1) {
				this.targets.add(target);
				this.methods.add(method);
			}
		}
	}

	// Returns whether the event was cancelled.
	public boolean post(Event event) {
		for (int i = 0; i < this.methods.size(); i++) {
			Method method = this.methods.get(i);
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(this.targets.get(i), event);
				}
				catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
		return event.isCanceled();
	}

}
