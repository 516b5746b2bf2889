/*
 * Runs the module init step, which is a single call to setModule; setModule passes an environment
 * built on the current strand to ModuleUtils.setModule. Both functions use the same resumable
 * pattern: a new call takes an invocation number, a resumed call pops its own frame, and a yield
 * saves a frame and returns null. On resume, init calls setModule again so that setModule can pop
 * its frame and finish.
 */
package ballerina.persist._1;

import ballerina.persist._1.frames.$frame$init;
import ballerina.persist._1.frames.$frame$setModule;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.stdlib.persist.ModuleUtils;

public class init {
	/**
	 * Returns null both on completion and after suspending, so the caller must check isYielded on
	 * the strand to tell the two apart.
	 */
	public static Object init(Strand $ownerStrand) {
		Object result = null;
		int state = 0;
		int loop = 1;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation;

		if ($ownerStrand.resumeIndex <= 0) {
			functionInvocation = $ownerStrand.functionInvocation++;
		} else {
			// Restore the locals of a suspended call
			$ownerStrand.resumeIndex--;
			$frame$init frame = ($frame$init) $ownerStrand.frames.pop();
			result = frame._0;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}

		if ($ownerStrand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}

		while (loop != 0) {
			loop = 0;
			switch (state) {
				case 0:
				case 1:
					{
						// State 1 is stored before the call so a resumed init re-enters here and
						// repeats the setModule call.
						state = 1;
						setModule($ownerStrand);
						if (!$ownerStrand.isYielded()) {
							result = null;
							// Completed: the break leaves the switch and returns the null result.
							break;
						}
						yieldLocation = "ballerina.persist.1.2.2:init(init.bal:20)";
						yieldStatus = "BLOCKED";
					}
				// Reached by falling through after a yield with state 1 saved, or by an unknown
				// state; the continue ends the loop because loop is already 0.
				default:
					{
						$frame$init frame = new $frame$init();
						frame._0 = result;
						frame.state = state;
						frame.functionInvocation = functionInvocation;
						frame.yieldLocation = yieldLocation;
						frame.yieldStatus = yieldStatus;
						$ownerStrand.frames.push(frame);
						$ownerStrand.resumeIndex++;
						continue;
					}
				// States 2 and 3 return the restored result without calling anything.
				case 2:
					break;
				case 3:
					break;
			}
			return result;
		}
		return result;
	}

	/**
	 * Returns null whether it completes or suspends; a resume with the strand still marked as
	 * blocked on an extern call does not call ModuleUtils.setModule again.
	 */
	public static Object setModule(Strand $ownerStrand) {
		Object result = null;
		int state = 0;
		int loop = 1;
		String yieldLocation = null;
		String yieldStatus = null;
		int functionInvocation;

		if ($ownerStrand.resumeIndex <= 0) {
			functionInvocation = $ownerStrand.functionInvocation++;
		} else {
			// Restore the locals of a suspended call
			$ownerStrand.resumeIndex--;
			$frame$setModule frame = ($frame$setModule) $ownerStrand.frames.pop();
			result = frame._0;
			state = frame.state;
			functionInvocation = frame.functionInvocation;
		}

		if ($ownerStrand.cancel) {
			throw ErrorUtils.createCancelledFutureError();
		}

		while (loop != 0) {
			loop = 0;
			switch (state) {
				case 0:
				case 1:
					state = 1;
					// On resume after a blocking extern call, rethrow any panic it left on the strand
					if ($ownerStrand.isBlockedOnExtern()) {
						// The flag and any panic are cleared from the strand before the throw, so
						// neither is seen again on a later call.
						$ownerStrand.blockedOnExtern = false;
						if ($ownerStrand.panic != null) {
							BError panic = $ownerStrand.panic;
							$ownerStrand.panic = null;
							throw panic;
						}
					} else {
						// The environment is built from the strand, the module name and the
						// function name, with no parameters; if the strand has yielded afterwards,
						// the code below saves a frame.
						ModuleUtils.setModule(new BalEnvironment($ownerStrand, $_init.$moduleName, "setModule", new Parameter[0]));
					}
					if (!$ownerStrand.isYielded()) {
						break;
					}
					yieldLocation = "ballerina.persist.1.2.2:setModule(init.bal:23)";
					yieldStatus = "BLOCKED";
				default:
					{
						$frame$setModule frame = new $frame$setModule();
						frame._0 = result;
						frame.state = state;
						frame.functionInvocation = functionInvocation;
						frame.yieldLocation = yieldLocation;
						frame.yieldStatus = yieldStatus;
						$ownerStrand.frames.push(frame);
						$ownerStrand.resumeIndex++;
						continue;
					}
				case 2:
					break;
				case 3:
					break;
			}
			return result;
		}
		return result;
	}
}
