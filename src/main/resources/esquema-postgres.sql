-- Esquema PostgreSQL mínimo da camada de persistência (br.zenrotec.gestao.persistencia): as tabelas que os DAOs
-- usam. As visões V_PDV_VD_CRM_BONUS, V_PDV_VD_RC_CLI_CONV e V_EST_PROD_ARV_MERCADOLOGICA são
-- tabelas simples aqui. GETDATE() e ISNULL() existem para que o SQL dos DAOs rode como está.

CREATE FUNCTION getdate() RETURNS timestamp LANGUAGE sql STABLE AS $$ SELECT localtimestamp $$;
CREATE FUNCTION isnull(anyelement, anyelement) RETURNS anyelement LANGUAGE sql IMMUTABLE AS $$ SELECT COALESCE($1, $2) $$;
CREATE FUNCTION isnull(text, text) RETURNS text LANGUAGE sql IMMUTABLE AS $$ SELECT COALESCE($1, $2) $$;

-- Empresa (EmpresaDAO) e parâmetros de filial e de empresa (CadastraParAplicacao)
CREATE TABLE empresa (cd_emp integer PRIMARY KEY, cd_cond_pgto_padrao integer);
CREATE TABLE prc_filial_config (cd_emp integer NOT NULL, cd_filial integer NOT NULL, cd_chave varchar(100) NOT NULL,
  valor varchar(4000), PRIMARY KEY (cd_emp, cd_filial, cd_chave));
CREATE TABLE prc_emp_config (cd_emp integer NOT NULL, cd_chave varchar(100) NOT NULL, valor varchar(4000),
  PRIMARY KEY (cd_emp, cd_chave));

-- CRM&Bônus: dados do orçamento, vendas a enviar, controle do envio, produtos
CREATE TABLE est_orc_cpl_crm_bonus (cd_emp integer NOT NULL, cd_filial integer NOT NULL, cd_orc bigint NOT NULL DEFAULT 0,
  cd_ped_televd bigint NOT NULL, cgc_cpf varchar(18), nome_cliente varchar(120), email_cli varchar(120), celular_cli varchar(20),
  dt_nasc_cli varchar(10), user_id_cliente varchar(60), utilizou_pin_master integer, id_campanha bigint,
  PRIMARY KEY (cd_emp, cd_filial, cd_ped_televd));
CREATE TABLE v_pdv_vd_crm_bonus (cd_emp integer, cd_filial integer, cd_vd integer, dt_vd date NOT NULL, hr_vd time NOT NULL,
  st_vd integer, cd_cli integer, cgc_cpf varchar(18), nr_tel_cupom varchar(20), nm_comprador varchar(120),
  cod_modalidade varchar(20), nome_pos varchar(60), nome_operadora_cartao varchar(60), cd_usu integer, nm_usu varchar(60),
  qtde_parcelas integer,
  vlr_dinh numeric(15,4) NOT NULL DEFAULT 0, vlr_chqs numeric(15,4) NOT NULL DEFAULT 0, vlr_pix numeric(15,4) NOT NULL DEFAULT 0,
  vlr_cartao_pos numeric(15,4) NOT NULL DEFAULT 0, vlr_cartao_debito numeric(15,4) NOT NULL DEFAULT 0,
  vlr_cartao_credito numeric(15,4) NOT NULL DEFAULT 0, vlr_crediario numeric(15,4) NOT NULL DEFAULT 0,
  vlr_tickets numeric(15,4) NOT NULL DEFAULT 0, vlr_conv numeric(15,4) NOT NULL DEFAULT 0, vlr_dup numeric(15,4) NOT NULL DEFAULT 0,
  vlr_ncc numeric(15,4) NOT NULL DEFAULT 0, vlr_conv_pbm numeric(15,4) NOT NULL DEFAULT 0,
  vlr_tot_liq_venda numeric(15,4) NOT NULL DEFAULT 0, vlr_tot_bruto_venda numeric(15,4) NOT NULL DEFAULT 0,
  cd_prod varchar(20), vlr_it numeric(15,4) NOT NULL, qt_it numeric(15,4) NOT NULL, tot_it numeric(15,4) NOT NULL,
  desc_total numeric(15,4) NOT NULL);
CREATE TABLE vendas_processadas_crm_bonus (cd_emp integer NOT NULL, cd_filial integer NOT NULL, cd_vd bigint NOT NULL,
  st_vd integer, sts_envio_crm_bonus integer, dt_processamento date, PRIMARY KEY (cd_emp, cd_filial, cd_vd));
CREATE TABLE est_prod_cpl_crm_bonus (cd_emp integer NOT NULL, cd_filial integer NOT NULL, cd_prod integer NOT NULL,
  sts_envio_crm_bonus integer, sts_prod_crm_bonus integer, crm_id bigint, PRIMARY KEY (cd_emp, cd_filial, cd_prod));

-- Orçamentos de televendas, etapas e linhas PBM
CREATE TABLE tele_orc (cd_emp integer NOT NULL, cd_filial integer NOT NULL, cd_orc bigint NOT NULL, cd_cli integer,
  PRIMARY KEY (cd_emp, cd_filial, cd_orc));
CREATE TABLE tele_orc_etapa (cd_orc bigint NOT NULL, cd_etapas integer NOT NULL);
CREATE TABLE tele_orc_item_pbm (cd_emp integer NOT NULL, cd_filial integer NOT NULL, cd_orc integer NOT NULL,
  cd_it integer NOT NULL, id_terminal varchar(255), nsu_req bigint, numero_sessao varchar(60), cd_projeto_ext integer,
  cgc_cpf varchar(18), perc_desc_unit_pbm numeric(15,4), vlr_desc_unit_pbm numeric(15,4), vlr_unit_pbm numeric(15,4),
  flag_upload_receita_medica integer, flag_exige_receita_medica integer, id_campanha integer, tipo_pbm integer,
  pre_autorizacao varchar(60), cd_projeto integer, nr_cartao_cli varchar(40), cnpj_projeto_pbm varchar(18),
  PRIMARY KEY (cd_emp, cd_filial, cd_orc, cd_it));

-- Convênios: parcelas, vendas do PDV e convênios do cliente
CREATE TABLE rc_vd_conv (cd_emp integer, cd_filial integer, cd_cx integer, cd_cli integer, cd_conv integer, dt_vd date,
  dt_fecha date, nr_ecf integer, parc integer, vlr_conv numeric(15,2), st_fechvd_conv integer);
CREATE TABLE pdv_vd (cd_emp integer, cd_filial integer, cd_cx integer, nr_ecf integer, cd_cli integer, cd_conv integer,
  st_vd integer);
CREATE TABLE v_pdv_vd_rc_cli_conv (cd_emp integer, cd_cli integer, cd_conv integer, ds_conv varchar(60), dia_fat integer,
  qt_max_parc integer, vlr_cred numeric(15,2), tp_limite_rotativo integer, flag_libera_limite_compra integer);

-- Produtos
CREATE TABLE est_prod (cd_emp integer NOT NULL, cd_prod integer NOT NULL, ds_prod varchar(120), ds_usual varchar(120),
  apres_emb_cp integer, apres_qt_cp integer, apres_emb_vd integer, apres_qt_vd integer, sts_prod integer, ctr_pmc integer,
  nr_ncm varchar(10), prod_uso_cont integer, flag_requer_receit integer, flag_produto_controlado integer, cd_fabric integer,
  cd_filial integer, plu_prod varchar(30), cd_usu integer, cd_class_fisc integer, dt_cad timestamp,
  termo_label integer DEFAULT 0, flag_produto_generico integer DEFAULT 0, flag_produto_similar integer DEFAULT 0,
  flag_produto_etico integer DEFAULT 0, cd_un_vd integer, flag_prod_tx_entrega integer NOT NULL DEFAULT 0,
  PRIMARY KEY (cd_emp, cd_prod));
CREATE TABLE est_prod_princ_ativos (cd_princ_ativos integer PRIMARY KEY, ds_princ_ativos varchar(255), ds_indicacoes text,
  ds_contra_indicacoes text, ds_efeitos_colate text, ds_posologia text, risco_gravidez integer);
CREATE TABLE est_prod_princ_ativos_est_prod (cd_emp integer NOT NULL, cd_prod integer NOT NULL,
  cd_princ_ativos integer NOT NULL, rever_vinc varchar(10), dt_soli timestamp, cd_usu integer,
  PRIMARY KEY (cd_emp, cd_prod, cd_princ_ativos));
CREATE TABLE est_prod_plu (cd_emp integer NOT NULL, cd_filial integer NOT NULL, cd_prod integer NOT NULL,
  cd_plu varchar(30) NOT NULL);
CREATE TABLE est_prod_cd_barra (cd_emp integer NOT NULL, cd_prod integer NOT NULL, cd_barra varchar(20) NOT NULL,
  nao_exportar integer NOT NULL DEFAULT 0, ean_caixa_fechada integer NOT NULL DEFAULT 0,
  flag_pre_vencidos integer NOT NULL DEFAULT 0, cd_usu integer, dt_cad timestamp);
CREATE TABLE est_prod_cpl (cd_emp integer NOT NULL, cd_filial integer NOT NULL, cd_prod integer NOT NULL,
  vlr_custo numeric(15,4), cd_usu integer, dt_cad timestamp, qt_est integer DEFAULT 0, tp_prod integer,
  nr_serv_mun varchar(20), sts_prod integer DEFAULT 0);
CREATE TABLE est_prod_preco (cd_emp integer NOT NULL, cd_filial integer NOT NULL, cd_prod integer NOT NULL,
  vlr_tabela numeric(15,4), vlr_oferta numeric(15,4), cd_usu integer, cd_ctr integer, dt_cad timestamp);
CREATE TABLE est_prod_preco_tbl (cd_prod integer NOT NULL, cd_ctr_grp integer, vlr_vd numeric(15,4));
CREATE TABLE est_prod_est_trib_conf_grp (cd_emp integer NOT NULL, cd_prod integer NOT NULL, cd_ctr integer NOT NULL);
CREATE TABLE est_prod_prc_regiao_fiscal_trib_est (cd_emp integer, cd_regiao_fiscal integer, cd_prod integer,
  cd_trib integer, tp_mov integer, tp_transa integer, perc_red numeric(9,4), tp_subs integer, vlr_pauta_iva numeric(15,4),
  perc_icms numeric(9,4), tp_red_base_imp integer, perc_icms_est numeric(9,4), dt_cad timestamp, cd_usu integer,
  perc_fecop numeric(9,4), perc_fecop_st numeric(9,4), perc_icms_desonerado numeric(9,4));
CREATE TABLE est_prod_est_arv_mercadologica (cd_emp integer NOT NULL, cd_prod integer NOT NULL, cd_arv_merc_categ integer,
  cd_arv_merc_categ_sub integer DEFAULT 0, cd_arv_merc_seg integer, cd_arv_merc_papel integer, cd_arv_merc_mix integer,
  cd_arv_merc_consumo integer, cd_arv_merc_linha integer, cd_arv_merc_mtz_bcg integer, cd_mc integer,
  cd_arv_merc_familia integer, cd_usu integer, dt_cad timestamp, cd_arv_merc_equi integer, cd_apres integer);
CREATE TABLE est_arv_merc_categoria (cd_emp integer, cd_arv_merc_categ integer, ds_arv_merc_categ varchar(60));
CREATE TABLE est_arv_merc_categoria_sub (cd_emp integer, cd_arv_merc_categ integer, cd_arv_merc_categ_sub integer,
  ds_arv_merc_categ_sub varchar(60));
CREATE TABLE v_est_prod_arv_mercadologica (cd_emp integer, cd_prod integer, ds_arv_merc_linha varchar(60),
  ds_arv_merc_categ varchar(60), ds_arv_merc_categ_sub varchar(60), nm_fabric varchar(60), ds_mc varchar(60),
  ds_arv_merc_familia varchar(60));
CREATE TABLE est_prod_un_med (cd_ctr_un integer PRIMARY KEY, ds_un varchar(10));
