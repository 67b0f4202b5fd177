/*
 * Runs the cheque-rejection load end to end through applicationContext.xml, with GreenMail
 * receiving mail on a dynamic SMTP port and the audit CSV written to a fresh temporary folder.
 * Each test sets two system properties and then builds a new context; teardown closes the context
 * before clearing the properties. The three tests cover a successful load, a load against an
 * unreachable broker, and a connection failure reported through the factory's exception listener.
 */
package cheques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cheques.gui.operacion.procesar.servicio.CargaRechazos;
import cheques.jms.JMSMessageRechazosListener;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.mail.internet.MimeMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.mail.SimpleMailMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * The jobs through applicationContext.xml, against the embedded ActiveMQ broker and GreenMail.
 */
public class ApplicationContextTest {

	/**
	 * JUnit creates and deletes this folder around every test, so audit lines from one test never
	 * show up in another.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	private GreenMail greenMail;
	private ClassPathXmlApplicationContext contexto;
	private File auditFile;

	@Before
	public void iniciar() {
		greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		greenMail.start();
		// Both properties are set before the context is created below. The audit directory ends
		// with a separator, and the CSV is expected directly inside it.
		System.setProperty("cheques.mail.port", String.valueOf(greenMail.getSmtp().getPort()));
		System.setProperty("cheques.audit.dir", carpeta.getRoot().getPath() + File.separator);
		auditFile = new File(carpeta.getRoot(), "chequescarga_audit.csv");
		contexto = new ClassPathXmlApplicationContext("applicationContext.xml");
	}

	@After
	public void terminar() {
		contexto.close();
		greenMail.stop();
		System.clearProperty("cheques.mail.port");
		System.clearProperty("cheques.audit.dir");
	}

	@Test
	public void cargaEnviaYAudita() throws Exception {
		CargaRechazos carga = contexto.getBean(CargaRechazos.class);
		carga.carga("1", "2026-12-01", "A", "primero");
		carga.carga("2", "2026-12-02", "B", "segundo");

		JMSMessageRechazosListener listener = contexto.getBean(JMSMessageRechazosListener.class);
		// Polls up to 100 times at 100 ms each, about ten seconds, until the listener's last
		// message is the map with id 2. On timeout the loop ends quietly and the asserts below
		// fail.
		for (int i = 0; i < 100 && !(listener.getMensaje() instanceof MapMessage
				&& "2".equals(((MapMessage)listener.getMensaje()).getString("id"))); i++) {
			Thread.sleep(100);
		}
		MapMessage mensaje = (MapMessage)listener.getMensaje();
		assertEquals("2", mensaje.getString("id"));
		assertEquals("2026-12-02", mensaje.getString("fecha"));
		assertEquals("B", mensaje.getString("tipo"));
		assertEquals("segundo", mensaje.getString("datos"));
		// Each audit line holds the success flag, fecha, id, tipo and datos in that order, so
		// carga("1","2026-12-01","A","primero") becomes true,2026-12-01,1,A,primero.
		assertEquals(Arrays.asList("true,2026-12-01,1,A,primero", "true,2026-12-02,2,B,segundo"),
				Files.readAllLines(auditFile.toPath()));
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	@Test
	public void cargaFallidaAuditaYAvisa() throws Exception {
		int puertoCerrado;
		// Binding to port 0 gets a free port from the system. Closing the socket at once leaves
		// nothing listening there, so the broker URL below points at a port where the connection
		// fails.
		try (ServerSocket socket = new ServerSocket(0)) {
			puertoCerrado = socket.getLocalPort();
		}
		contexto.getBean(ActiveMQConnectionFactory.class).setBrokerURL("tcp://localhost:" + puertoCerrado);

		contexto.getBean(CargaRechazos.class).carga("3", "2026-12-03", "C", "tercero");

		assertEquals(Arrays.asList("false,2026-12-03,3,C,tercero"), Files.readAllLines(auditFile.toPath()));
		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("operador@localhost", mails[0].getAllRecipients()[0].toString());
		assertEquals("Error: En bean cargaRechazos: carga() : Error en Carga JMS del Cheque",
				GreenMailUtil.getBody(mails[0]).trim());
		// The shared SimpleMailMessage bean is expected to hold no text after the warning has been
		// sent.
		assertNull(contexto.getBean(SimpleMailMessage.class).getText());
	}

	@Test
	public void falloDeConexionAvisa() throws Exception {
		JMSException error = new JMSException("Conexion perdida");
		// The exception listener is called directly, without any real broker failure, and must
		// still send exactly one mail.
		contexto.getBean(ActiveMQConnectionFactory.class).getExceptionListener().onException(error);

		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals("cheques@localhost", mails[0].getAllRecipients()[0].toString());
		assertTrue(GreenMailUtil.getBody(mails[0]).contains(error.toString()));
	}
}
