/*
 * SOAP handler that writes every outbound and inbound message, faults included, to standard output
 * as UTF-8 text. Both handling methods return true, so processing continues, and the handler
 * claims no header blocks.
 */
package br.linx.pbm.calmevo.handlers;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Escreve na saída padrão cada mensagem SOAP que passa pelo cliente do concentrador.
 */
public class LogHandler implements SOAPHandler<SOAPMessageContext> {

    @Override
    public boolean handleMessage(SOAPMessageContext context) {
        log(context);
        return true;
    }

    @Override
    public boolean handleFault(SOAPMessageContext context) {
        log(context);
        return true;
    }

    @Override
    public void close(MessageContext context) {
    }

    @Override
    public Set<QName> getHeaders() {
        // Returning null declares no header QNames as understood by this handler.
        return null;
    }

    private void log(SOAPMessageContext context) {
        // MESSAGE_OUTBOUND_PROPERTY tells a request from a response. It is unboxed outside the
        // try, so the property must be present.
        boolean saida = (Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole message is serialized into memory before printing. A failure while writing
            // is caught, and only its message is printed.
            context.getMessage().writeTo(out);
            System.out.println((saida ? "SOAP enviado: " : "SOAP recebido: ") + out.toString("UTF-8"));
        } catch (Exception ex) {
            System.out.println("SOAP (não foi possível escrever a mensagem): " + ex.getMessage());
        }
    }
}
