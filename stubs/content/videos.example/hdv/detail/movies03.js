{
 "desc": "The story of movie 3.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/movies03.m3u8",
 "category": "Movies",
 "area": "Asia",
 "year": "2003",
 "fromSiteName": "Tiger"
}
