/*
 * Stand-in for the Tingyun/NetworkBench APM agent, written for this project: the agent is not
 * served by any reachable registry. A plain stand-in that only lets the code run: nothing is
 * measured or reported.
 * Marker annotation with no effect.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
