package app.mms;

/**
 * A PDU that carries a multipart body besides its headers.
 */
public class BodyPdu extends GenericPdu
{
    public PduBody body;

    public BodyPdu()
    {
        super();
    }

    public BodyPdu(PduHeaders headers, PduBody body)
    {
        super(headers);
        this.body = body;
    }
}
