/*
 * Hands out one shared PostgreSQL JDBC connection with auto-commit off, opening it lazily from
 * host, port, database, user and password read from the "conexao-postgres" config file. When that
 * file cannot be read, getConfig writes a template and throws, so no connection opens until the
 * file is edited. Callers do their work on getConexaoPrincipal, call commit, then fecharConexao;
 * closing rolls back unless a commit succeeded and clears the connection, so the next request
 * opens a new one. The instance, connection and commit flag are all static, so every user of
 * getInstance shares them.
 */
package br.zenrotec.core.persistencia;

import br.zenrotec.core.excecao.RetornoException;
import br.zenrotec.core.util.file.ArquivoInicializacao;
import br.zenrotec.core.util.file.PostgreConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PostgreConnect implements IConexao {
   
    /**
     * Created on the first getInstance call and reused after that, with no locking around the null
     * check.
     */
    private static PostgreConnect postgreConnect = null;
     /**
      * Null until getConexaoPrincipal opens a connection, and null again after fecharConexao
      * closes it.
      */
     private static Connection connection = null;
     /**
      * Set by a successful commit and reset to false only when a new connection opens;
      * fecharConexao reads it to decide whether to roll back.
      */
     private static boolean connectionCommited = false;
  
     public static IConexao getInstance ()
     {
         if (postgreConnect == null){
              postgreConnect = new PostgreConnect();
         }         
         return postgreConnect;
     }

     private PostgreConnect(){
         
     }

    @Override
    public void commit() {
        // With no open connection, commit does nothing and leaves the flag unchanged.
        if(connection!=null){
            try {
                connection.commit();
                connectionCommited = true;
            } catch (SQLException ex) {
                // A failed commit is logged and reported to the caller, and the flag stays false,
                // so the later close rolls the work back.
                Logger.getLogger(PostgreConnect.class.getName()).log(Level.SEVERE, null, ex);
                throw new IllegalStateException("Não foi possível confirmar a transação", ex);
            }
        } 
    }
    
    @Override
    public void fecharConexao(){
        if(connection!=null){
            try {
                // The inner finally makes close and the nulling run even when rollback throws; an
                // SQLException from either is logged here and not rethrown.
                try {
                    if(!connectionCommited){
                        connection.rollback();
                    }
                } finally {
                    connection.close();
                    connection = null;
                }
            } catch (SQLException ex) {
                Logger.getLogger(PostgreConnect.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
         
    
    private PostgreConfig getConfig() throws RetornoException
    {
          PostgreConfig postgreConfig = null;
          
          try{
              
              // Any failure while reading or casting is treated the same as a missing file.
              postgreConfig = (PostgreConfig) ArquivoInicializacao.lerArquivoConfiguracao
              (ArquivoInicializacao.getConfigFile("conexao-postgres"));
          }catch (Exception e){
              postgreConfig = null;
          }
                
          
          if(postgreConfig!=null){
              return postgreConfig;
          }
          
          
          // These texts tell the user what to fill in; the method never returns them, because it
          // throws after writing them.
          postgreConfig = new PostgreConfig();
          postgreConfig.setDataBase("Informe a base de dados");
          postgreConfig.setHostBase("informe o enderço do servidor de acesso ao banco");
          postgreConfig.setPassBase("informe a senha de acesso ao banco");
          postgreConfig.setPortBase("informe a porta de conexão com o banco");
          postgreConfig.setUserBase("informa o usuário de acesso ao banco");
          
         try {
              ArquivoInicializacao.gravarArquivoConfiguracao
              (postgreConfig, ArquivoInicializacao.getConfigFile("conexao-postgres"));
          } catch (Exception ex) {
              throw new RetornoException("Não foi possível criar arquivo de configuração", ex);
          }
          
         // Reached right after the template is written, so the first run without a config always
         // ends here.
         throw new RetornoException(
             "Configuração do banco não identificada.\n"
             + "Acesse o arquivo */Zenrotec/conexao-postgres.xml"
             + " e faça a configuração.\n"
             + "* pasta do usuário logado.");
         
    }

    @Override
    public Connection getConexaoPrincipal() throws RetornoException {
        
        String url = "jdbc:postgresql://%s:%s/%s";

       if(connection==null)
       {
           // A new connection starts uncommitted, so closing it without a commit rolls it back.
           connectionCommited = false;
           PostgreConfig postgreConfig = getConfig();
           try {
               Class.forName("org.postgresql.Driver");
               url = String.format(url, postgreConfig.getHostBase(), postgreConfig.getPortBase(), postgreConfig.getDataBase());
               connection = DriverManager.getConnection(url, postgreConfig.getUserBase(), postgreConfig.getPassBase());
               // With auto-commit off, changes persist only through commit; otherwise
               // fecharConexao rolls them back.
               connection.setAutoCommit(false);
           } catch (ClassNotFoundException ex) {
               throw new RetornoException("Não foi possível conectar com o banco de dados", ex);
           } catch (SQLException ex) {
               throw new RetornoException("Não foi possível conectar com o banco de dados", ex);
           }        
       }
       return connection;
    }
 
}
