package nts;

import app.text.*;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import logging.LogWriter;

import java.io.Serializable;

import app.log.LogTarget;

public class AccountRecord implements PacketEventSink, Serializable
{
	public TransferHandler engine = null;
	public transient ControlListener handler = null;
	public String tag = null;
	public Context context;
	public String logTag = ErrorMessages.decodeXorString("", 0, 25, 41);
	public String supportInfo = ErrorMessages.decodeXorString("", 25, 17, 57);
	public boolean initialized = false;

    /**
     * Initializes the component.
     */
	public AccountRecord()
	{
		this(null, null);
	}

	/**
	 * Finalize the component instance.
	 * @throws Throwable with any cleanup error, if any.
	 */
	@Override
	public void finalize() throws Throwable
	{
		try
		{
			if(engine  != null)
				engine.toggleStarted();
		}
		catch(CryptoException e)
		{
			throw new EngineException(e);
		}
		finally
		{
	        super.finalize();
		}
	}

    /**
     * This event is thrown when data is received from server.
     * @param data - The array contains data received from server
     */
	@Override
	public void fireDataPacketIn(byte[] data)
	{
		if(handler == null)
			return;
		
		DataInEvent dataInEvent = new DataInEvent(this);
		dataInEvent.data = data;
		try
		{
			LogTarget target = ((AuthClient)handler).logger;
		}
		catch(Throwable e)
		{
			CryptoException ce = new CryptoException(e, -1, ErrorMessages.decodeXorString("", 317, 63, 48) + e.getMessage());
			
			LogEvent logEvent = new LogEvent(this);
			logEvent.code = ce.code;
			logEvent.message = ce.getMessage();
			((AuthClient)handler).logEvent(logEvent);
			engine.reportError(ce);
		}
	}

    /**
     * This event is thrown when data is sent to the server.
     * @param data - The array contains data sent to the server
     */
	@Override
	public void fireDataPacketOut(byte[] data)
	{
		if(handler == null)
			return;
		
		DataOutEvent dataOutEvent = new DataOutEvent(this);
		dataOutEvent.data = data;
		try
		{
			LogTarget target = ((AuthClient)handler).logger;
		}
		catch(Throwable e)
		{
			CryptoException ce = new CryptoException(e, -1, ErrorMessages.decodeXorString("", 380, 64, 50) + e.getMessage());
			
			LogEvent logEvent = new LogEvent(this);
			logEvent.code = ce.code;
			logEvent.message = ce.getMessage();
			((AuthClient)handler).logEvent(logEvent);
			engine.reportError(ce);
		}
	}

    /**
     * This event is thrown for logging purposes.
     * @param code - Error code.
     * @param message - Short description of the status code.
     * @param data - Additional message information.
     */
	@Override
	public void fireLog(int code, String message, String data)
	{
		if(handler == null)
			return;
		
		StatusEvent logEvent = new StatusEvent(this);
		logEvent.code = code;
		logEvent.message = message;
		logEvent.detail = data;
		try
		{
			LogTarget target = ((AuthClient)handler).logger;
			if(target != null)
			{
				((LogWriter)target).log(message, data);
			}
		}
		catch(Throwable e)
		{
			CryptoException ce = new CryptoException(e, -1, ErrorMessages.decodeXorString("", 500, 54, 97) + e.getMessage());
			
			LogEvent logEvent2 = new LogEvent(this);
			logEvent2.code = ce.code;
			logEvent2.message = ce.getMessage();
			((AuthClient)handler).logEvent(logEvent2);
			engine.reportError(ce);
		}
	}

	/**
	 * This event is thrown when client needs to confirm server validity.
	 * @param data - Server authentication data.
	 * @param accept - Holds whether the server is accepted; updated on return.
	 */
	@Override
	public void fireSSLServerAuthentication(byte[] data, String pubKeyOid, String pubKeyParams, String pubKey, boolean[] accept)
	{
		if(handler == null)
			return;
		
		ServerAuthEvent serverAuthEvent = new ServerAuthEvent(this);
		serverAuthEvent.data = data;
		serverAuthEvent.name = pubKeyOid;
		serverAuthEvent.type = pubKeyParams;
		serverAuthEvent.host = pubKey;
		boolean accepted = serverAuthEvent.accepted = accept[0];
		try
		{
			if(((AuthClient)handler).logger != null)
			{
				serverAuthEvent.accepted = (new boolean[]{accepted})[0];
			}
		}
		catch(Throwable e)
		{
			CryptoException ce = new CryptoException(e, -1, ErrorMessages.decodeXorString("", 554, 74, 111) + e.getMessage());
			
			LogEvent logEvent = new LogEvent(this);
			logEvent.code = ce.code;
			logEvent.message = ce.getMessage();
			((AuthClient)handler).logEvent(logEvent);
			engine.reportError(ce);
		}
		accept[0] = serverAuthEvent.accepted;
	}

    /**
     * This event is thrown for logging purposes.
     * @param message - Status message.
     */
    @Override
    public void fireSSLStatus(String message)
	{
		if(handler == null)
			return;
		SslStatusEvent sslStatusEvent = new SslStatusEvent(this);
		sslStatusEvent.status = message;
		try
		{
			LogTarget target = ((AuthClient)handler).logger;
		}
		catch(Throwable e)
		{
			CryptoException ce = new CryptoException(e, -1, ErrorMessages.decodeXorString("", 628, 60, 9) + e.getMessage());
			
			LogEvent logEvent = new LogEvent(this);
			logEvent.code = ce.code;
			logEvent.message = ce.getMessage();
			((AuthClient)handler).logEvent(logEvent);
			engine.reportError(ce);
		}
	}

    /**
     * Returns current component version.
     */
    public String getVersion()
	{
		int build = BuildInfo.number;
		return ErrorMessages.decodeXorString("", 10, 38, 59);
	}

	/**
	 * Runs the start-up check; with a context set, most failures are shown
	 * in an alert instead of being thrown.
	 */
	public final void init()
	{
		try
		{
			ClassLoaderHelper.invokeSafely(14, AccountRecord.class, tag);
		}	
		catch (java.lang.RuntimeException ex)
		{
			Log.e(logTag, ex.getMessage());
			if (context == null)
			{
				throw ex;
			}
			else
			{
				if(!ex.getMessage().contains(ErrorMessages.decodeXorString("", 42, 6, 5) + "") && 
				   !ex.getMessage().contains(ErrorMessages.decodeXorString("", 48, 6, 78)  + ""))
				{
					String message = logTag + "\r\n";
					message += ErrorMessages.decodeXorString("", 54, 62, 69);
					message += ErrorMessages.decodeXorString("", 116, 70, 31);
					message += ErrorMessages.decodeXorString("", 186, 67, 79);
					message += ErrorMessages.decodeXorString("", 253, 13, 44) + supportInfo + "";
					showAlert(message);
					initialized = true;
					return;
				}
				
				throw ex;
			}
		}
		finally
		{
			context = null;
		}
	}

	/**
     * Initializes the component instance with a tag and the Android Context.
     */
	public AccountRecord(Context context, final String tag)
	{
		this.tag = tag;
		this.context = context;
		
		try
		{
			engine = new TransferHandler(this, this);
			engine.configuring = true;
			if(engine.isLooperAware())
			{
				engine.setUseLooper(Looper.myLooper() != null);
			}
			engine.setHost("");
			engine.setUser("");
			engine.setPassword("");
			engine.setSecure(false);
			engine.setPath("");
			engine.setAccount("");
			engine.setTimeout(30);
			engine.setPassive(false);
			engine.setLocalHost("");
		}
		catch (CryptoException ignore) {}

		engine.configuring = false;
	}

	/**
	 * Displays an alert with the specified message.
	 */
	public final void showAlert(final String message)
	{
		boolean quitLooper = Looper.myLooper() == null;
		if(quitLooper)
		{
			Looper.prepare();
		}
		
		final AlertDialog.Builder bld = new AlertDialog.Builder(context);
		final Handler uiHandler = new Handler();
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(final DialogInterface dialog, final int id)
			{
				dialog.dismiss();
				if(!quitLooper)
				{
					return;
				}
				
				uiHandler.post(new Runnable()
				{
					@Override
					public void run()
					{
						Looper.myLooper().quit();
					}
				});
			}
		};
		
		bld.setMessage(message).setCancelable(false).setPositiveButton("", listener);
		if(quitLooper)
		{
			uiHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					bld.show();
				}
			}
			);
			
			Looper.loop();
			Log.d(ErrorMessages.decodeXorString("", 266, 3, 84), ErrorMessages.decodeXorString("", 269, 14, 15));
		}
		else
		{
			bld.show();
		}
	}

	/**
     * This event is thrown for logging purposes.
     * @param code - Error code.
     * @param message - Short description of the status code.
     */
	@Override
	public void logEvent(int code, String message)
	{
		if(handler == null)
			return;
		LogEvent logEvent = new LogEvent(this);
		logEvent.code = code;
		logEvent.message = message;
		try
		{
			((AuthClient)handler).logEvent(logEvent);
		}
		catch(Throwable e)
		{
			CryptoException ce = new CryptoException(e, -1, ErrorMessages.decodeXorString("", 444, 56, 52) + e.getMessage());
			engine.reportError(ce);
		}
	}

	/**
	 * Sends commands to  the component.
	 *
	 * @param command - Command to be sent
	 */
	public String sendCommand(String command) throws EngineException
	{
		try
		{
			if(command != null)
			{
				if(command.startsWith(ErrorMessages.decodeXorString("", 283, 9, 7)))
				{
					logTag = command.replace(ErrorMessages.decodeXorString("", 292, 9, 79), "");
					return "";	
				}
				
				if(command.startsWith(ErrorMessages.decodeXorString("", 301, 8, 10)))
				{
					supportInfo = command.replace(ErrorMessages.decodeXorString("", 309, 8, 118), "");
					return "";	
				}
			}
				
			if(!initialized)
			{
				init();
				initialized = true;
			}
				
			return engine.processCommand(command);
		}
		catch(CryptoException e)
		{
			EngineException ce = new EngineException(e);
			throw ce;
		}
	}
}
