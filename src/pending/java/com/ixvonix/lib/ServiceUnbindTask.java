/*
 * Task that releases one use of a ServiceConnector's binding and unbinds once no uses remain, all
 * under the connector's lock.
 */
package com.ixvonix.lib;

public final class ServiceUnbindTask extends Task2 {

    public final ServiceConnector owner;

    public ServiceUnbindTask(ServiceConnector connector) {
        super();
        owner = connector;
    }

    @Override
    public final void execute() {
        synchronized (this.owner.lock) {
            // Decrements only when the count is positive. A count of 2 becomes 1 and the
            // connection stays open; a count of 1 becomes 0 and unbinds; a count already at 0
            // unbinds without decrementing.
            if (this.owner.connectionCount.get() <= 0 || this.owner.connectionCount.decrementAndGet() <= 0) {
                ServiceConnector connector = this.owner;
                if (connector.connection != null) {
                    connector.logger.debug("Unbind from service.");
                    ServiceConnector connector1 = this.owner;
                    connector1.context.unbindService(connector1.serviceConnection);
                    ServiceConnector connector2 = this.owner;
                    connector2.bound = false;
                    connector2.connection = null;
                    connector2.serviceConnection = null;
                }
                this.owner.cleanup();
                return;
            }
            this.owner.logger.debug("Leaving the connection open for other ongoing calls.");
        }
    }
}
